/*
 * Serializes OtherAuthModel as a structure of eleven optional elements: ten nullable strings
 * followed by one non-null string, using the internal plugin serializer API that the file-level
 * annotations unlock. The descriptor fixes each element's index, and childSerializers, deserialize
 * and serialize all rely on that same order. Decoding records which indices arrived in a bitmask
 * that it hands to the model. Encoding drops null or default values unless the encoder asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OtherAuthSerializer : GeneratedSerializer<OtherAuthModel> {
    /**
     * Each true flag marks the element optional, so input may omit any of the eleven. The order of
     * these calls sets the indices 0 to 10 used below, and reordering them would shift every
     * index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.OtherAuth", this, 11).apply {
        addElement("sdkVersion", true)
        addElement("clientId", true)
        addElement("partnerName", true)
        addElement("logUid", true)
        addElement("authApp", true)
        addElement("channel", true)
        addElement("authService", true)
        addElement("successAuth", true)
        addElement("isUserNew", true)
        addElement("event_category", true)
        addElement("eventName", true)
    }
    /**
     * Entries line up with descriptor indices; only index 10 is non-nullable, so an explicit null
     * there is not accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer
        )
    }
    /**
     * Reads elements until the decoder reports the end and builds the model from whatever arrived;
     * an index above 10 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): OtherAuthModel {
        val b = decoder.beginStructure(descriptor)
        var sdkVersion: String? = null
        var clientId: String? = null
        var partnerName: String? = null
        var logUid: String? = null
        var authApp: String? = null
        var channel: String? = null
        var authService: String? = null
        var successAuth: String? = null
        var isUserNew: String? = null
        var eventCategory: String? = null
        var authType: String? = null
        var done = false
        // Bit n is set when index n was decoded: input holding only clientId and eventName gives 2
        // or 1024, which is 1026.
        var seenFields = 0
        while (!done) {
            // Indices arrive in input order, not descriptor order; -1, the value of
            // CompositeDecoder.DECODE_DONE, ends the loop.
            val elementIndex = b.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    done = true
                }
                0 -> {
                    // The current value is passed in as the previous one, so a repeated key is
                    // decoded on top of what was already read.
                    sdkVersion = b.decodeNullableSerializableElement(descriptor, 0, String.serializer(), sdkVersion)
                    seenFields = seenFields or 1
                }
                1 -> {
                    clientId = b.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clientId)
                    seenFields = seenFields or 2
                }
                2 -> {
                    partnerName = b.decodeNullableSerializableElement(descriptor, 2, String.serializer(), partnerName)
                    seenFields = seenFields or 4
                }
                3 -> {
                    logUid = b.decodeNullableSerializableElement(descriptor, 3, String.serializer(), logUid)
                    seenFields = seenFields or 8
                }
                4 -> {
                    authApp = b.decodeNullableSerializableElement(descriptor, 4, String.serializer(), authApp)
                    seenFields = seenFields or 16
                }
                5 -> {
                    channel = b.decodeNullableSerializableElement(descriptor, 5, String.serializer(), channel)
                    seenFields = seenFields or 32
                }
                6 -> {
                    authService = b.decodeNullableSerializableElement(descriptor, 6, String.serializer(), authService)
                    seenFields = seenFields or 64
                }
                7 -> {
                    successAuth = b.decodeNullableSerializableElement(descriptor, 7, String.serializer(), successAuth)
                    seenFields = seenFields or 128
                }
                8 -> {
                    isUserNew = b.decodeNullableSerializableElement(descriptor, 8, String.serializer(), isUserNew)
                    seenFields = seenFields or 256
                }
                9 -> {
                    eventCategory = b.decodeNullableSerializableElement(descriptor, 9, String.serializer(), eventCategory)
                    seenFields = seenFields or 512
                }
                10 -> {
                    // Read with decodeStringElement, so this element cannot come back null.
                    authType = b.decodeStringElement(descriptor, 10)
                    seenFields = seenFields or 1024
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure is called only after the loop has seen -1.
        b.endStructure(descriptor)
        // Fields whose bit in seen1 is 0 were absent from the input and still hold null here,
        // authType included.
        return OtherAuthModel(
            seen1 = seenFields,
            sdkVersion = sdkVersion,
            clientId = clientId,
            partnerName = partnerName,
            logUid = logUid,
            authApp = authApp,
            channel = channel,
            authService = authService,
            successAuth = successAuth,
            isUserNew = isUserNew,
            eventCategory = eventCategory,
            authType = authType
        )
    }
    /**
     * Writes elements in descriptor order; the checks below decide, element by element, whether
     * each one appears at all.
     */
    override fun serialize(encoder: Encoder, value: OtherAuthModel) {
        val c = encoder.beginStructure(descriptor)
        // The nullable fields 0 to 8 are written only when c.shouldEncodeElementDefault(descriptor, 0) is true or the value is
        // non-null. Otherwise a null field is left out.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.sdkVersion != null) {
            c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sdkVersion)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.clientId != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clientId)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.partnerName != null) {
            c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.partnerName)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) {
            c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.logUid)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.authApp != null) {
            c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.authApp)
        }
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.channel != null) {
            c.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.channel)
        }
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.authService != null) {
            c.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.authService)
        }
        if (c.shouldEncodeElementDefault(descriptor, 7) || value.successAuth != null) {
            c.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.successAuth)
        }
        if (c.shouldEncodeElementDefault(descriptor, 8) || value.isUserNew != null) {
            c.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.isUserNew)
        }
        // Unlike indices 0 to 8, eventCategory is written every time, even when it is null.
        c.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.eventCategory)
        // authType is left out when it equals "Other Authorization", unless c.shouldEncodeElementDefault(descriptor, 10) is
        // true.
        if (c.shouldEncodeElementDefault(descriptor, 10) || value.eventName != "Other Authorization") {
            // The value comes from eventName, matching the element's serial name, although
            // deserialize keeps it in a local named authType.
            c.encodeStringElement(descriptor, 10, value.eventName)
        }
        c.endStructure(descriptor)
    }
    /**
     * OtherAuthModel has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

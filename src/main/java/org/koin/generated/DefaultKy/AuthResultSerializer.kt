/*
 * Serializes AuthResult, an analytics record of eleven string fields, using the
 * kotlinx.serialization library. The descriptor fixes the element indices 0 to 10, and deserialize
 * and serialize both switch on those indices, so all three must keep the same order. Decoding
 * gathers fields into locals, records in a bit mask which ones arrived, and hands the mask and the
 * values to the AuthResult constructor. Encoding leaves out null fields and the default event name
 * unless the format asks for defaults, but it always writes event_category. The file-level
 * suppression lets the object implement GeneratedSerializer from the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer belongs to the library's internal API, so the opt-in is needed to implement
 * it.
 */
@OptIn(InternalSerializationApi::class)
object AuthResultSerializer : GeneratedSerializer<AuthResult> {

    /**
     * The serial name is the full analytics model path, not this package. Element 9 is called
     * event_category in the encoded form, while the Kotlin side calls it eventCategory.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.AuthResult") {
            val nullableString = String.serializer().nullable.descriptor
            element("sdkVersion", nullableString, isOptional = true)
            element("clientId", nullableString, isOptional = true)
            element("partnerName", nullableString, isOptional = true)
            element("logUid", nullableString, isOptional = true)
            element("authApp", nullableString, isOptional = true)
            element("channel", nullableString, isOptional = true)
            element("personalView", nullableString, isOptional = true)
            element("result", nullableString, isOptional = true)
            element("errorDescription", nullableString, isOptional = true)
            element("event_category", nullableString, isOptional = true)
            // eventName is the only non-nullable element. It is still optional, because serialize
            // leaves it out when it equals the default event name.
            element("eventName", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Returns one serializer per element, in descriptor order: ten nullable string serializers,
     * then the plain string serializer for eventName.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer)
    }

    override fun deserialize(decoder: Decoder): AuthResult {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var sdkVersion: String? = null
        var clientId: String? = null
        var partnerName: String? = null
        var logUid: String? = null
        var authApp: String? = null
        var channel: String? = null
        var personalView: String? = null
        var result: String? = null
        var errorDescription: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        // Element indices come in whatever order the input has them. -1 ends the loop, and any
        // index above 10 throws UnknownFieldException rather than being skipped.
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    break
                }
                0 -> {
                    // The current value is passed in as the previous value. If a key appears
                    // twice, the later string replaces the earlier one.
                    sdkVersion = input.decodeNullableSerializableElement(descriptor, 0,
                        String.serializer(), sdkVersion)
                    // Each case sets bit (1 shl index). For example, input holding only clientId
                    // and eventName leaves seen = 2 or 1024 = 1026.
                    seen = seen or 1
                }
                1 -> {
                    clientId = input.decodeNullableSerializableElement(descriptor, 1,
                        String.serializer(), clientId)
                    seen = seen or 2
                }
                2 -> {
                    partnerName = input.decodeNullableSerializableElement(descriptor, 2,
                        String.serializer(), partnerName)
                    seen = seen or 4
                }
                3 -> {
                    logUid = input.decodeNullableSerializableElement(descriptor, 3,
                        String.serializer(), logUid)
                    seen = seen or 8
                }
                4 -> {
                    authApp = input.decodeNullableSerializableElement(descriptor, 4,
                        String.serializer(), authApp)
                    seen = seen or 16
                }
                5 -> {
                    channel = input.decodeNullableSerializableElement(descriptor, 5,
                        String.serializer(), channel)
                    seen = seen or 32
                }
                6 -> {
                    personalView = input.decodeNullableSerializableElement(descriptor, 6,
                        String.serializer(), personalView)
                    seen = seen or 64
                }
                7 -> {
                    result = input.decodeNullableSerializableElement(descriptor, 7,
                        String.serializer(), result)
                    seen = seen or 128
                }
                8 -> {
                    errorDescription = input.decodeNullableSerializableElement(descriptor, 8,
                        String.serializer(), errorDescription)
                    seen = seen or 256
                }
                9 -> {
                    eventCategory = input.decodeNullableSerializableElement(descriptor, 9,
                        String.serializer(), eventCategory)
                    seen = seen or 512
                }
                10 -> {
                    // Read with the non-null string decoder. If the key is absent, the local stays
                    // null and bit 1024 stays clear.
                    eventName = input.decodeStringElement(descriptor, 10)
                    seen = seen or 1024
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the last element read, so the decoder closes the object before
        // the result is built.
        input.endStructure(descriptor)
        // Fields that were absent reach the constructor as null with their bit clear. The mask is
        // the first argument, and the last argument is always null.
        return AuthResult(seen, sdkVersion, clientId, partnerName, logUid, authApp, channel,
            personalView, result, errorDescription, eventCategory, eventName, null)
    }

    /**
     * Example: take an AuthResult with only result set and the default event name, under a format
     * that skips defaults. The output holds just result and a null event_category.
     */
    override fun serialize(encoder: Encoder, value: AuthResult) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Elements 0 to 8 follow one rule: each is written when it is non-null or when the encoder
        // is set to encode defaults; otherwise its key is left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.sdkVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
                value.sdkVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.clientId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
                value.clientId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.partnerName != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
                value.partnerName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
                value.logUid)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.authApp != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(),
                value.authApp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.channel != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(),
                value.channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.personalView != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(),
                value.personalView)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.result != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(),
                value.result)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.errorDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(),
                value.errorDescription)
        }
        // event_category has no such check, so it is always written, even when null.
        output.encodeNullableSerializableElement(descriptor, 9, String.serializer(),
            value.eventCategory)
        // eventName is skipped only when it equals the default name and defaults are not
        // requested; any other name is always written.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.eventName != "SID Login Auth Result") {
            output.encodeStringElement(descriptor, 10, value.eventName)
        }
        output.endStructure(descriptor)
    }

    /**
     * AuthResult has no type parameters, so there are no parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

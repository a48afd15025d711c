/*
 * Reads and writes AdaptiveEvent as a ten-element structure in the shape kotlinx.serialization
 * expects of a generated serializer. The descriptor fixes each element's name and index, and
 * childSerializers gives the matching String serializers. deserialize and serialize both walk the
 * same indices 0 to 9. Decoding collects each element into a local and records its index in a
 * bitmask that goes to the AdaptiveEvent constructor. Encoding leaves some elements out when they
 * hold their default. Index order must stay the same in the descriptor, in childSerializers and in
 * both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AdaptiveEventSerializer : GeneratedSerializer<AdaptiveEvent> {
    /**
     * Only event_type is marked required, so the other nine may be absent from the input; the
     * element count of 10 must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.AdaptiveEvent", this, 10).apply {
        addElement("auth_type", isOptional = true)
        addElement("type_front", isOptional = true)
        addElement("event_type", isOptional = false)
        addElement("channel", isOptional = true)
        addElement("logUid", isOptional = true)
        addElement("partnerName", isOptional = true)
        addElement("sdkVersion", isOptional = true)
        addElement("clientId", isOptional = true)
        addElement("event_category", isOptional = true)
        addElement("eventName", isOptional = true)
    }

    /**
     * There is one serializer per element index: indices 0–2 and 9 are plain String and 3–8 are
     * nullable String, so null is a legal value only for those six.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer())

    override fun deserialize(decoder: Decoder): AdaptiveEvent {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var authType: String? = null
        var typeFront: String? = null
        var eventType: String? = null
        var channel: String? = null
        var logUid: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        // Bit i is set when element i is decoded; for example, reading only event_type and
        // eventName gives 4 or 512 = 516, and this value becomes the constructor's first argument.
        var seen = 0
        var reading = true
        while (reading) {
            // A result of -1 is CompositeDecoder.DECODE_DONE and ends the loop. Elements may
            // arrive in any order, and a repeated index overwrites the earlier value. Any index
            // above 9 throws UnknownFieldException instead of being skipped.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    authType = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    typeFront = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    eventType = composite.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    channel = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), channel)
                    seen = seen or 8
                }
                4 -> {
                    logUid = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), logUid)
                    seen = seen or 16
                }
                5 -> {
                    partnerName = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), partnerName)
                    seen = seen or 32
                }
                6 -> {
                    sdkVersion = composite.decodeNullableSerializableElement(desc, 6, String.serializer(), sdkVersion)
                    seen = seen or 64
                }
                7 -> {
                    clientId = composite.decodeNullableSerializableElement(desc, 7, String.serializer(), clientId)
                    seen = seen or 128
                }
                8 -> {
                    eventCategory = composite.decodeNullableSerializableElement(desc, 8, String.serializer(), eventCategory)
                    seen = seen or 256
                }
                9 -> {
                    eventName = composite.decodeStringElement(desc, 9)
                    seen = seen or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must come after the loop has consumed every element so that the decoder can
        // close the structure.
        composite.endStructure(desc)
        return AdaptiveEvent(seen, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion, clientId, eventCategory, eventName, null)
    }

    /**
     * AdaptiveEvent has no type parameters, so the inherited behaviour is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun serialize(encoder: Encoder, value: AdaptiveEvent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The first three elements are written every time, whatever their value.
        composite.encodeStringElement(desc, 0, value.authType)
        composite.encodeStringElement(desc, 1, value.typeFront)
        composite.encodeStringElement(desc, 2, value.eventType)
        // Elements 3–7 are written only when the format asks for defaults or the value is
        // non-null, so a null there normally leaves the element out of the output.
        if (composite.shouldEncodeElementDefault(desc, 3) || value.channel != null) composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.channel)
        if (composite.shouldEncodeElementDefault(desc, 4) || value.logUid != null) composite.encodeNullableSerializableElement(desc, 4, String.serializer(), value.logUid)
        if (composite.shouldEncodeElementDefault(desc, 5) || value.partnerName != null) composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.partnerName)
        if (composite.shouldEncodeElementDefault(desc, 6) || value.sdkVersion != null) composite.encodeNullableSerializableElement(desc, 6, String.serializer(), value.sdkVersion)
        if (composite.shouldEncodeElementDefault(desc, 7) || value.clientId != null) composite.encodeNullableSerializableElement(desc, 7, String.serializer(), value.clientId)
        // Element 8 has no such check and is written even when eventCategory is null.
        composite.encodeNullableSerializableElement(desc, 8, String.serializer(), value.eventCategory)
        // eventName is left out when it equals "SID_ELK_Adaptive", unless defaults are forced; any
        // other name, such as "click", is always written.
        if (composite.shouldEncodeElementDefault(desc, 9) || value.eventName != "SID_ELK_Adaptive") composite.encodeStringElement(desc, 9, value.eventName)
        composite.endStructure(desc)
    }
}

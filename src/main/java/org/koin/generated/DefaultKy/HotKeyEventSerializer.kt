/*
 * Encodes and decodes HotKeyEvent with kotlinx.serialization, mapping its fifteen properties to
 * fixed element indices 0 to 14. Decoding loops over decodeElementIndex and stores each value by
 * index. It also records in a bitmask which indices arrived, and hands that bitmask to the
 * HotKeyEvent constructor together with the values. Encoding writes elements in index order and
 * leaves out some fields unless the format asks for defaults: nullable fields at 3 to 12 that are
 * null, and an eventName equal to its default. The descriptor, childSerializers and both methods
 * must keep the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object HotKeyEventSerializer : GeneratedSerializer<HotKeyEvent> {
    /**
     * The order of addElement calls defines the indices used below. The boolean marks an element
     * as optional in input, so only event_type at index 2 is required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.HotKeyEvent", this, 15).apply {
            addElement("auth_type", true)
            addElement("type_front", true)
            addElement("event_type", false)
            addElement("channel", true)
            addElement("logUid", true)
            addElement("partnerName", true)
            addElement("sdkVersion", true)
            addElement("clientId", true)
            addElement("widget_count", true)
            addElement("value", true)
            addElement("widget_number", true)
            addElement("widget_title", true)
            addElement("element_name", true)
            addElement("event_category", true)
            addElement("eventName", true)
        }

    /**
     * Indices 0 to 2 and 14 hold non-null strings and 3 to 13 nullable ones, matching the decode
     * and encode call used for each index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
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
            stringSerializer.nullable,
            stringSerializer
        )
    }

    /**
     * Element 9, named value, is read into widgetValue, and element 14, named eventName, into
     * widgetKind.
     */
    override fun deserialize(decoder: Decoder): HotKeyEvent {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read: index 4 sets 0x10 and index 14 sets 0x4000. A
        // payload holding only event_type and channel yields 4 or 8 = 12.
        var bitMask = 0
        var authType: String? = null
        var typeFront: String? = null
        var eventType: String? = null
        var channel: String? = null
        var logUid: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var widgetCount: String? = null
        var widgetValue: String? = null
        var widgetNumber: String? = null
        var widgetTitle: String? = null
        var elementName: String? = null
        var eventCategory: String? = null
        var widgetKind: String? = null
        var keepReading = true
        while (keepReading) {
            // -1 is CompositeDecoder.DECODE_DONE, returned once no elements remain; any index
            // other than that and 0 to 14 aborts with UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> keepReading = false
                0 -> { authType = reader.decodeStringElement(descriptor, 0); bitMask = bitMask or 1 }
                1 -> { typeFront = reader.decodeStringElement(descriptor, 1); bitMask = bitMask or 2 }
                2 -> { eventType = reader.decodeStringElement(descriptor, 2); bitMask = bitMask or 4 }
                // A repeated key overwrites the earlier value and sets the same bit again.
                3 -> { channel = reader.decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel); bitMask = bitMask or 8 }
                4 -> { logUid = reader.decodeNullableSerializableElement(descriptor, 4, String.serializer(), logUid); bitMask = bitMask or 0x10 }
                5 -> { partnerName = reader.decodeNullableSerializableElement(descriptor, 5, String.serializer(), partnerName); bitMask = bitMask or 0x20 }
                6 -> { sdkVersion = reader.decodeNullableSerializableElement(descriptor, 6, String.serializer(), sdkVersion); bitMask = bitMask or 0x40 }
                7 -> { clientId = reader.decodeNullableSerializableElement(descriptor, 7, String.serializer(), clientId); bitMask = bitMask or 0x80 }
                8 -> { widgetCount = reader.decodeNullableSerializableElement(descriptor, 8, String.serializer(), widgetCount); bitMask = bitMask or 0x100 }
                9 -> { widgetValue = reader.decodeNullableSerializableElement(descriptor, 9, String.serializer(), widgetValue); bitMask = bitMask or 0x200 }
                10 -> { widgetNumber = reader.decodeNullableSerializableElement(descriptor, 10, String.serializer(), widgetNumber); bitMask = bitMask or 0x400 }
                11 -> { widgetTitle = reader.decodeNullableSerializableElement(descriptor, 11, String.serializer(), widgetTitle); bitMask = bitMask or 0x800 }
                12 -> { elementName = reader.decodeNullableSerializableElement(descriptor, 12, String.serializer(), elementName); bitMask = bitMask or 0x1000 }
                13 -> { eventCategory = reader.decodeNullableSerializableElement(descriptor, 13, String.serializer(), eventCategory); bitMask = bitMask or 0x2000 }
                14 -> { widgetKind = reader.decodeStringElement(descriptor, 14); bitMask = bitMask or 0x4000 }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder can close the structure it opened.
        reader.endStructure(descriptor)
        // Elements that never arrived stay null here. The bitmask goes first so the constructor
        // can tell absent elements from ones decoded as null.
        return HotKeyEvent(
            bitMask,
            authType,
            typeFront,
            eventType,
            channel,
            logUid,
            partnerName,
            sdkVersion,
            clientId,
            widgetCount,
            widgetValue,
            widgetNumber,
            widgetTitle,
            elementName,
            eventCategory,
            widgetKind
        )
    }

    /**
     * Properties are read in index order. value.value and value.eventName correspond to the
     * widgetValue and widgetKind locals used when decoding.
     */
    override fun serialize(encoder: Encoder, value: HotKeyEvent) {
        val descriptor = descriptor
        val writer = encoder.beginStructure(descriptor)
        // Indices 0 to 2 are written on every call, with no default check.
        writer.encodeStringElement(descriptor, 0, value.authType)
        writer.encodeStringElement(descriptor, 1, value.typeFront)
        writer.encodeStringElement(descriptor, 2, value.eventType)
        // A nullable field is written when the format requests defaults or when it is non-null;
        // otherwise a null channel is left out of the output.
        if (writer.shouldEncodeElementDefault(descriptor, 3) || value.channel != null) {
            writer.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.channel)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 4) || value.logUid != null) {
            writer.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.logUid)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 5) || value.partnerName != null) {
            writer.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.partnerName)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 6) || value.sdkVersion != null) {
            writer.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.sdkVersion)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 7) || value.clientId != null) {
            writer.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.clientId)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 8) || value.widgetCount != null) {
            writer.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.widgetCount)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 9) || value.value != null) {
            writer.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.value)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 10) || value.widgetNumber != null) {
            writer.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.widgetNumber)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 11) || value.widgetTitle != null) {
            writer.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.widgetTitle)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 12) || value.elementName != null) {
            writer.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.elementName)
        }
        // Unlike indices 3 to 12, eventCategory at index 13 is written even when null.
        writer.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.eventCategory)
        // eventName is skipped when it equals SID_ELK_HotKeys widget and defaults are not
        // requested. Decoding such output leaves bit 0x4000 clear.
        if (writer.shouldEncodeElementDefault(descriptor, 14) || value.eventName != "SID_ELK_HotKeys widget") {
            writer.encodeStringElement(descriptor, 14, value.eventName)
        }
        writer.endStructure(descriptor)
    }

    /**
     * HotKeyEvent takes no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}

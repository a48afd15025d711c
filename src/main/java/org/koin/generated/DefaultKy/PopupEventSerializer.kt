/*
 * Converts PopupEvent to and from any kotlinx.serialization format, with eleven string elements
 * laid out by one descriptor. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all address elements by those same indices, so all
 * four must change together. Decoding fills local variables and a presence bitmask before building
 * the event. Encoding writes elements in index order and leaves out some null or default values.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kotlinx.serialization.internal.GeneratedSerializer

object PopupEventSerializer : GeneratedSerializer<PopupEvent> {
    /**
     * These eleven elements, in this order, define indices 0 to 10 used below; the second argument
     * marks an element optional, and only event_type is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.PopupEvent", this, 11).apply {
        addElement("auth_type",      true)
        addElement("type_front",     true)
        addElement("event_type",     false)
        addElement("channel",        true)
        addElement("logUid",         true)
        addElement("partnerName",    true)
        addElement("sdkVersion",     true)
        addElement("clientId",       true)
        addElement("value",          true)
        addElement("event_category", true)
        addElement("eventName",      true)
    }

    /**
     * One serializer per index: the non-null String serializer for 0, 1, 2 and 10, and its
     * nullable form for 3 to 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val str = String.serializer()
        return arrayOf(str, str, str, str.nullable, str.nullable, str.nullable, str.nullable, str.nullable, str.nullable, str.nullable, str)
    }

    /**
     * Reads elements in whatever order the decoder yields them and sets bit i of flags when index
     * i arrives; input holding only event_type and channel ends with flags 0x004 or 0x008 = 0x00C.
     * Elements that never arrive stay null.
     */
    override fun deserialize(decoder: Decoder): PopupEvent {
        val i = decoder.beginStructure(descriptor)
        var authType: String? = null; var typeFront: String? = null
        var eventType: String? = null; var channel: String? = null
        var logUid: String? = null; var partnerName: String? = null
        var sdkVersion: String? = null; var clientId: String? = null
        var value: String? = null; var eventCategory: String? = null
        var eventName: String? = null
        var flags = 0; var loop = true
        while (loop) {
            // An index of -1 ends the structure; any index outside 0 to 10 is rejected with
            // UnknownFieldException.
            when (val idx = i.decodeElementIndex(descriptor)) {
                -1   -> loop = false
                0    -> { authType = i.decodeStringElement(descriptor, 0);           flags = flags or 0x001 }
                1    -> { typeFront = i.decodeStringElement(descriptor, 1);    flags = flags or 0x002 }
                2    -> { eventType = i.decodeStringElement(descriptor, 2);         flags = flags or 0x004 }
                // For nullable elements the current value is passed as the previous value, and a
                // null in the input decodes to null.
                3    -> { channel = i.decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel);  flags = flags or 0x008 }
                4    -> { logUid = i.decodeNullableSerializableElement(descriptor, 4, String.serializer(), logUid);     flags = flags or 0x010 }
                5    -> { partnerName = i.decodeNullableSerializableElement(descriptor, 5, String.serializer(), partnerName); flags = flags or 0x020 }
                6    -> { sdkVersion = i.decodeNullableSerializableElement(descriptor, 6, String.serializer(), sdkVersion);  flags = flags or 0x040 }
                7    -> { clientId = i.decodeNullableSerializableElement(descriptor, 7, String.serializer(), clientId);     flags = flags or 0x080 }
                8    -> { value = i.decodeNullableSerializableElement(descriptor, 8, String.serializer(), value);        flags = flags or 0x100 }
                9    -> { eventCategory = i.decodeNullableSerializableElement(descriptor, 9, String.serializer(), eventCategory); flags = flags or 0x200 }
                10   -> { eventName = i.decodeStringElement(descriptor, 10);        flags = flags or 0x400 }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure must be closed after the loop, before the event is built.
        i.endStructure(descriptor)
        return PopupEvent(flags, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion, clientId, value, eventCategory, eventName)
    }

    /**
     * Indices 0 to 2 are always written; 3 to 8 only when non-null or when the format asks for
     * defaults; 9 always; 10 only when it differs from "SID_ELK_Popup screen" or defaults are
     * requested, so that eventName is otherwise left out.
     */
    override fun serialize(encoder: Encoder, value: PopupEvent) {
        val s = encoder.beginStructure(descriptor)
        s.encodeStringElement(descriptor, 0, value.authType); s.encodeStringElement(descriptor, 1, value.typeFront); s.encodeStringElement(descriptor, 2, value.eventType)
        if (s.shouldEncodeElementDefault(descriptor, 3) || value.channel      != null) s.encodeNullableSerializableElement(descriptor, 3,  String.serializer(), value.channel)
        if (s.shouldEncodeElementDefault(descriptor, 4) || value.logUid       != null) s.encodeNullableSerializableElement(descriptor, 4,  String.serializer(), value.logUid)
        if (s.shouldEncodeElementDefault(descriptor, 5) || value.partnerName  != null) s.encodeNullableSerializableElement(descriptor, 5,  String.serializer(), value.partnerName)
        if (s.shouldEncodeElementDefault(descriptor, 6) || value.sdkVersion   != null) s.encodeNullableSerializableElement(descriptor, 6,  String.serializer(), value.sdkVersion)
        if (s.shouldEncodeElementDefault(descriptor, 7) || value.clientId     != null) s.encodeNullableSerializableElement(descriptor, 7,  String.serializer(), value.clientId)
        if (s.shouldEncodeElementDefault(descriptor, 8) || value.value        != null) s.encodeNullableSerializableElement(descriptor, 8,  String.serializer(), value.value)
        // With no default check here, a null eventCategory is still written as an explicit null.
        s.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.eventCategory)
        if (s.shouldEncodeElementDefault(descriptor, 10) || value.eventName != "SID_ELK_Popup screen") {
            s.encodeStringElement(descriptor, 10, value.eventName)
        }
        s.endStructure(descriptor)
    }

    /**
     * PopupEvent has no type parameters, so the empty serializer array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

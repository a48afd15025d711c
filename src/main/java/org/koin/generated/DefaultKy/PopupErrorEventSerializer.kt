/*
 * Converts PopupErrorEvent to and from kotlinx.serialization formats as a structure of ten named
 * elements, with one descriptor shared by both directions. deserialize reads elements in whatever
 * order the decoder reports their indices, gathers them into locals plus a presence bitmask, then
 * hands both to the PopupErrorEvent constructor. serialize writes elements in index order and may
 * skip some nullable or default-valued ones, depending on the encoder's settings. The element
 * names are the keys in the encoded data, so renaming one changes the format.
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
public object PopupErrorEventSerializer : GeneratedSerializer<PopupErrorEvent> {
    /**
     * Element indices 0 to 9 here must match the indices used in childSerializers, deserialize and
     * serialize. Only event_type, at index 2, is marked not optional.
     */
    @JvmField
    internal val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.PopupErrorEvent", this, 10).also {
            it.addElement("auth_type", true)
            it.addElement("type_front", true)
            it.addElement("event_type", false)
            it.addElement("channel", true)
            it.addElement("logUid", true)
            it.addElement("partnerName", true)
            it.addElement("sdkVersion", true)
            it.addElement("clientId", true)
            it.addElement("event_category", true)
            it.addElement("eventName", true)
    }

    public override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    /**
     * Order follows descriptor indices: 0 to 2 are non-null strings, 3 to 8 are nullable, and 9 is
     * a non-null string.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer())

    public override fun deserialize(decoder: Decoder): PopupErrorEvent {
        // Bit n is set once element n has been read. For example, input holding only event_type
        // and eventName ends with 0x004 or 0x200 = 0x204.
        var bitMask_ = 0
        val descriptor = pluginDescriptor
        var _auth_type: String? = null
        var _type_front: String? = null
        var _event_type: String? = null
        var _channel: String? = null
        var _logUid: String? = null
        var _partnerName: String? = null
        var _sdkVersion: String? = null
        var _clientId: String? = null
        var _event_category: String? = null
        var _eventName: String? = null
        val compositeDecoder_ = decoder.beginStructure(pluginDescriptor)
        var shouldContinue_ = true
        while (shouldContinue_) {
            // Elements arrive in input order, not index order. The -1 index ends the loop.
            when (val index_ = compositeDecoder_.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue_ = false
                0 -> {
                    _auth_type = compositeDecoder_.decodeStringElement(descriptor, 0)
                    bitMask_ = bitMask_ or 0x00000001
                }
                1 -> {
                    _type_front = compositeDecoder_.decodeStringElement(descriptor, 1)
                    bitMask_ = bitMask_ or 0x00000002
                }
                2 -> {
                    _event_type = compositeDecoder_.decodeStringElement(descriptor, 2)
                    bitMask_ = bitMask_ or 0x00000004
                }
                3 -> {
                    // The current value is passed in as the previous one, so when a key appears
                    // twice the later value is the one kept.
                    _channel = compositeDecoder_.decodeNullableSerializableElement(descriptor, 3, String.serializer(), _channel)
                    bitMask_ = bitMask_ or 0x00000008
                }
                4 -> {
                    _logUid = compositeDecoder_.decodeNullableSerializableElement(descriptor, 4, String.serializer(), _logUid)
                    bitMask_ = bitMask_ or 0x00000010
                }
                5 -> {
                    _partnerName = compositeDecoder_.decodeNullableSerializableElement(descriptor, 5, String.serializer(), _partnerName)
                    bitMask_ = bitMask_ or 0x00000020
                }
                6 -> {
                    _sdkVersion = compositeDecoder_.decodeNullableSerializableElement(descriptor, 6, String.serializer(), _sdkVersion)
                    bitMask_ = bitMask_ or 0x00000040
                }
                7 -> {
                    _clientId = compositeDecoder_.decodeNullableSerializableElement(descriptor, 7, String.serializer(), _clientId)
                    bitMask_ = bitMask_ or 0x00000080
                }
                8 -> {
                    _event_category = compositeDecoder_.decodeNullableSerializableElement(descriptor, 8, String.serializer(), _event_category)
                    bitMask_ = bitMask_ or 0x00000100
                }
                9 -> {
                    _eventName = compositeDecoder_.decodeStringElement(descriptor, 9)
                    bitMask_ = bitMask_ or 0x00000200
                }
                else -> throw UnknownFieldException(index_)
            }
        }
        compositeDecoder_.endStructure(descriptor)
        // Elements never seen stay null here. The bitmask tells the constructor which of them were
        // actually present.
        return PopupErrorEvent(bitMask_, _auth_type, _type_front, _event_type, _channel, _logUid, _partnerName, _sdkVersion, _clientId, _event_category, _eventName)
    }

    public override fun serialize(encoder: Encoder, `value`: PopupErrorEvent): Unit {
        val descriptor: PluginGeneratedSerialDescriptor = pluginDescriptor
        val value_ = `value`
        val compositeEncoder_ = encoder.beginStructure(descriptor)
        // Indices 0 to 2 are written unconditionally.
        compositeEncoder_.encodeStringElement(descriptor, 0, value_.authType)
        compositeEncoder_.encodeStringElement(descriptor, 1, value_.typeFront)
        compositeEncoder_.encodeStringElement(descriptor, 2, value_.eventType)
        // Indices 3 to 7 are skipped when null, unless the encoder is set to encode defaults.
        if (compositeEncoder_.shouldEncodeElementDefault(descriptor, 3) || value_.channel != null) {
            compositeEncoder_.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value_.channel)
        }
        if (compositeEncoder_.shouldEncodeElementDefault(descriptor, 4) || value_.logUid != null) {
            compositeEncoder_.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value_.logUid)
        }
        if (compositeEncoder_.shouldEncodeElementDefault(descriptor, 5) || value_.partnerName != null) {
            compositeEncoder_.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value_.partnerName)
        }
        if (compositeEncoder_.shouldEncodeElementDefault(descriptor, 6) || value_.sdkVersion != null) {
            compositeEncoder_.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value_.sdkVersion)
        }
        if (compositeEncoder_.shouldEncodeElementDefault(descriptor, 7) || value_.clientId != null) {
            compositeEncoder_.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value_.clientId)
        }
        // eventCategory is always written, even when it is null.
        compositeEncoder_.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value_.eventCategory)
        // eventName is omitted when it equals "SID_ELK_Popup Error" and defaults are not encoded.
        // A later decode of that output then leaves bit 0x200 unset.
        if (compositeEncoder_.shouldEncodeElementDefault(descriptor, 9) || value_.eventName != "SID_ELK_Popup Error") {
            compositeEncoder_.encodeStringElement(descriptor, 9, value_.eventName)
        }
        compositeEncoder_.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}

/*
 * Serializes ProfitsEvent with kotlinx.serialization, mapping 16 elements by index. The
 * descriptor, childSerializers, deserialize and serialize must all list the elements in the same
 * order. deserialize reads elements in whatever order the input gives. It stores each one in a
 * local, records its index as a bit in a mask, and passes the mask and all values to the
 * ProfitsEvent constructor. serialize always writes some elements and writes the others only when
 * they differ from their default or the format asks for defaults. The file-level suppression gives
 * access to the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Required because GeneratedSerializer and the internal serializer classes are marked as internal
 * API.
 */
@OptIn(InternalSerializationApi::class)
object ProfitsEventSerializer : GeneratedSerializer<ProfitsEvent> {
    /**
     * The serial name identifies the type, and 16 must equal the number of addElement calls below.
     * The boolean marks an element as optional; only event_type at index 2 is required in the
     * input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.ProfitsEvent", this, 16).also {
        it.addElement("auth_type", true)
        it.addElement("type_front", true)
        it.addElement("event_type", false)
        it.addElement("channel", true)
        it.addElement("logUid", true)
        it.addElement("partnerName", true)
        it.addElement("sdkVersion", true)
        it.addElement("clientId", true)
        it.addElement("value", true)
        it.addElement("element_name", true)
        it.addElement("widget_name", true)
        it.addElement("widget_type", true)
        it.addElement("status", true)
        it.addElement("is_adaptive", true)
        it.addElement("event_category", true)
        it.addElement("eventName", true)
    }

    /**
     * Indices 0, 1, 2 and 15 use the non-null String serializer and indices 3 to 14 the nullable
     * one, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): ProfitsEvent {
        val desc = descriptor
        // Bit mask of the elements present in the input
        var seen0 = 0
        // One local per element index; any element absent from the input stays null when it
        // reaches the constructor.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var local11: String? = null
        var local12: String? = null
        var local13: String? = null
        var local14: String? = null
        var local15: String? = null
        // Every element read happens between beginStructure and endStructure on this same decoder.
        val input = decoder.beginStructure(desc)
        // decodeElementIndex returns the next element present in the input, so the order of
        // elements in the input does not matter.
        loop@while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(desc, 0)
                    // Bit i is set for index i, so index 0 sets 0x1, index 2 sets 0x4 and index 15
                    // sets 0x8000. Input holding only event_type and eventName gives a mask of
                    // 0x8004.
                    seen0 = seen0 or 0x1
                }
                1 -> {
                    local1 = input.decodeStringElement(desc, 1)
                    seen0 = seen0 or 0x2
                }
                2 -> {
                    local2 = input.decodeStringElement(desc, 2)
                    seen0 = seen0 or 0x4
                }
                3 -> {
                    // The current value is passed as the previous one, so a format that meets the
                    // same element twice can merge or replace it.
                    local3 = input.decodeNullableSerializableElement(
                        desc,
                        3,
                        StringSerializer,
                        local3
                    )
                    seen0 = seen0 or 0x8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(
                        desc,
                        4,
                        StringSerializer,
                        local4
                    )
                    seen0 = seen0 or 0x10
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(
                        desc,
                        5,
                        StringSerializer,
                        local5
                    )
                    seen0 = seen0 or 0x20
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(
                        desc,
                        6,
                        StringSerializer,
                        local6
                    )
                    seen0 = seen0 or 0x40
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(
                        desc,
                        7,
                        StringSerializer,
                        local7
                    )
                    seen0 = seen0 or 0x80
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(
                        desc,
                        8,
                        StringSerializer,
                        local8
                    )
                    seen0 = seen0 or 0x100
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(
                        desc,
                        9,
                        StringSerializer,
                        local9
                    )
                    seen0 = seen0 or 0x200
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(
                        desc,
                        10,
                        StringSerializer,
                        local10
                    )
                    seen0 = seen0 or 0x400
                }
                11 -> {
                    local11 = input.decodeNullableSerializableElement(
                        desc,
                        11,
                        StringSerializer,
                        local11
                    )
                    seen0 = seen0 or 0x800
                }
                12 -> {
                    local12 = input.decodeNullableSerializableElement(
                        desc,
                        12,
                        StringSerializer,
                        local12
                    )
                    seen0 = seen0 or 0x1000
                }
                13 -> {
                    local13 = input.decodeNullableSerializableElement(
                        desc,
                        13,
                        StringSerializer,
                        local13
                    )
                    seen0 = seen0 or 0x2000
                }
                14 -> {
                    local14 = input.decodeNullableSerializableElement(
                        desc,
                        14,
                        StringSerializer,
                        local14
                    )
                    seen0 = seen0 or 0x4000
                }
                15 -> {
                    local15 = input.decodeStringElement(desc, 15)
                    seen0 = seen0 or 0x8000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must come after the loop so the decoder can finish the structure.
        input.endStructure(desc)
        // The mask goes first so the constructor can tell which values were read and which were
        // absent.
        return ProfitsEvent(seen0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
            local10,
            local11,
            local12,
            local13,
            local14,
            local15)
    }

    override fun serialize(encoder: Encoder, value: ProfitsEvent) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Indices 0 to 2 are written every time, even though 0 and 1 are declared optional.
        output.encodeStringElement(desc, 0, value.authType)
        output.encodeStringElement(desc, 1, value.typeFront)
        output.encodeStringElement(desc, 2, value.eventType)
        // This pattern treats null as the default. A null channel is omitted unless the format is
        // set to encode defaults, and a non-null one is always written. The same rule holds for
        // indices 4 to 11.
        if (output.shouldEncodeElementDefault(desc, 3) || value.channel !== null) {
            output.encodeNullableSerializableElement(
                desc,
                3,
                StringSerializer,
                value.channel
            )
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.logUid !== null) {
            output.encodeNullableSerializableElement(
                desc,
                4,
                StringSerializer,
                value.logUid
            )
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.partnerName !== null) {
            output.encodeNullableSerializableElement(
                desc,
                5,
                StringSerializer,
                value.partnerName
            )
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.sdkVersion !== null) {
            output.encodeNullableSerializableElement(
                desc,
                6,
                StringSerializer,
                value.sdkVersion
            )
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.clientId !== null) {
            output.encodeNullableSerializableElement(
                desc,
                7,
                StringSerializer,
                value.clientId
            )
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.value !== null) {
            output.encodeNullableSerializableElement(
                desc,
                8,
                StringSerializer,
                value.value
            )
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.elementName !== null) {
            output.encodeNullableSerializableElement(
                desc,
                9,
                StringSerializer,
                value.elementName
            )
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.widgetName !== null) {
            output.encodeNullableSerializableElement(
                desc,
                10,
                StringSerializer,
                value.widgetName
            )
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.widgetType !== null) {
            output.encodeNullableSerializableElement(
                desc,
                11,
                StringSerializer,
                value.widgetType
            )
        }
        // Indices 12 to 14 are written even when null, so null appears explicitly in the output
        // for them.
        output.encodeNullableSerializableElement(desc, 12, StringSerializer, value.status)
        output.encodeNullableSerializableElement(desc, 13, StringSerializer, value.isAdaptive)
        output.encodeNullableSerializableElement(desc, 14, StringSerializer, value.eventCategory)
        // eventName counts as default when it equals this exact text and is then omitted, unless
        // defaults are requested. Any other text is written.
        if (output.shouldEncodeElementDefault(desc, 15) || value.eventName != "SID_ELK_Profits widget") {
            output.encodeStringElement(desc, 15, value.eventName)
        }
        // Closes the structure opened by beginStructure after all elements are written.
        output.endStructure(desc)
    }

    /**
     * ProfitsEvent has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

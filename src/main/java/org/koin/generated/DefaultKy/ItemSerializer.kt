/*
 * Converts Item to and from any kotlinx.serialization format as a structure of five optional
 * elements. The descriptor fixes element names and indices, and childSerializers lists element
 * serializers in that same order. deserialize reads elements by index in whatever order they
 * arrive, records which ones it saw in a bitmask, and hands the mask plus values to Item's
 * constructor. serialize delegates field writing to Item.writeSelf inside beginStructure and
 * endStructure.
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
object ItemSerializer : GeneratedSerializer<Item> {

    /**
     * Indices 0 to 4 follow the addElement order and are what deserialize switches on; the true
     * flag marks each element optional, so absent keys are accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.Item", this, 5).also {
        it.addElement("type", true)
        it.addElement("load", true)
        it.addElement("loadLite", true)
        it.addElement("data", true)
        it.addElement("property", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * The order must match the descriptor: three nullable strings, then nullable ItemPropertyData and
     * ItemProperty.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ItemPropertyData.serializer().nullable,
        ItemPropertySerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Item {
        val descriptor = descriptor
        val fieldDecode = decoder.beginStructure(descriptor)
        // Bit n is set once element n is read; input holding only type and data yields 0b1001,
        // which is 9.
        var set = 0
        var value0: String? = null
        var value1: String? = null
        var value2: String? = null
        var value3: ItemPropertyData? = null
        var value4: ItemProperty? = null
        fieldDecode.let { decoder ->
            var deserializationComplete = false
            while (!deserializationComplete) {
                // A result of -1 ends the loop, and any index outside 0 to 4 throws
                // UnknownFieldException.
                when (val i = decoder.decodeElementIndex(descriptor)) {
                    -1 -> deserializationComplete = true
                    0 -> {
                        set = set or 0b1
                        value0 = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), value0)
                    }
                    1 -> {
                        set = set or 0b10
                        value1 = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value1)
                    }
                    2 -> {
                        set = set or 0b100
                        value2 = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), value2)
                    }
                    3 -> {
                        set = set or 0b1000
                        value3 = decoder.decodeNullableSerializableElement(descriptor, 3, ItemPropertyData.serializer(), value3)
                    }
                    4 -> {
                        set = set or 0b10000
                        value4 = decoder.decodeNullableSerializableElement(descriptor, 4, ItemPropertySerializer, value4)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // Runs only after the loop has seen -1, closing the structure before the Item is
            // built.
            fieldDecode.endStructure(descriptor)
            // The mask comes first, then the values in index order; an element never seen stays
            // null with its bit clear, so a missing key and an explicit null differ only in the
            // mask.
            return Item(set, value0, value1, value2, value3, value4)
        }
    }

    override fun serialize(encoder: Encoder, value: Item) {
        val descriptor = descriptor
        val fieldEncode = encoder.beginStructure(descriptor)
        // Item.writeSelf writes every field into the composite encoder that this method opened and
        // then closes.
        Item.writeSelf(value, fieldEncode, descriptor)
        fieldEncode.endStructure(descriptor)
    }
}

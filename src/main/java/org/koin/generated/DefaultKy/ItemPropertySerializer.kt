/*
 * Converts ItemProperty to and from a three-field structure of optional offersUrl, autoScroll and
 * showTime. Decoding reads element indices until the decoder reports the end. It stores each value
 * and sets that field's bit in a mask, which is passed to the ItemProperty constructor with the
 * fields. Encoding writes a field only when it is non-null or the format asks for defaults. The
 * descriptor's element order, childSerializers and both methods must therefore keep the same index
 * for each field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ItemPropertySerializer : GeneratedSerializer<ItemProperty> {
    /**
     * All three elements are added as optional, which lets the input omit any of them and matches
     * the conditional writes in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.ItemProperty", ItemPropertySerializer, 3).also {
        it.addElement("offersUrl", true)
        it.addElement("autoScroll", true)
        it.addElement("showTime", true)
    }

    /**
     * The order must match descriptor indexes 0 to 2. Each serializer is nullable because every
     * field may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        FloatSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): ItemProperty {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Marks which of the fields were present in the input
        var bitMask = 0
        var offersUrl: String? = null
        var autoScroll: Boolean? = null
        var showTime: Float? = null

        var loop = true

        while (loop) {
            // Indexes may arrive in any order and may repeat. A repeated field passes its previous
            // value into the decode call and keeps the latest one, and setting its bit again
            // changes nothing. For example, input carrying only autoScroll and showTime gives a
            // mask of 0b110, which is 6.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    offersUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, offersUrl)
                    bitMask = bitMask.or(0b0000_0000_0000_0000_0000_0000_0000_0001)
                }
                1 -> {
                    autoScroll = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, autoScroll)
                    bitMask = bitMask.or(0b0000_0000_0000_0000_0000_0000_0000_0010)
                }
                2 -> {
                    showTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, FloatSerializer, showTime)
                    bitMask = bitMask.or(0b0000_0000_0000_0000_0000_0000_0000_0100)
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // This is reached only after the loop sees -1, the decoder's end marker; an unknown index
        // throws first and leaves the structure unended.
        compositeDecoder.endStructure(descriptor)
        // The mask is the first argument, ahead of the three decoded values, which stay null when
        // their element was absent.
        return ItemProperty(bitMask, offersUrl, autoScroll, showTime)
    }

    override fun serialize(encoder: Encoder, value: ItemProperty) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null field is skipped unless the format asks for defaults, in which case the null
        // itself is written; a non-null value is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.offersUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.offersUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.autoScroll != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, value.autoScroll)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.showTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, FloatSerializer, value.showTime)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}

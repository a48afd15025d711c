// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import sid.sdk.global.models.SIDTexts

/**
 * Serializes SIDTexts as a structure of three nullable strings, titleError, descriptionError and
 * buttonError, at element indices 0, 1 and 2. Both deserialize and serialize rely on that index
 * order.
 */
object SIDTextsSerializer : GeneratedSerializer<SIDTexts> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDTexts", this@SIDTextsSerializer, 3).apply {
            // The true flag marks each element optional, so input without the key is accepted and
            // deserialize leaves that field null.
            addElement("titleError", true)
            addElement("descriptionError", true)
            addElement("buttonError", true)
        }

    /**
     * Serializers are listed in descriptor index order, and each is nullable because every field
     * may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): SIDTexts {
        val decoder2: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: String? = null
        // Holds titleError, which is read from index 0. value holds index 1 and value2 holds index
        // 2.
        var nullable: String? = null
        var value2: String? = null

        var continue2 = true

        // Keys may arrive in any order, and the loop ends when decodeElementIndex returns -1, the
        // decoding-done marker. A repeated key overwrites the earlier value, which is passed in as
        // the old value. Any index outside 0 to 2 throws UnknownFieldException.
        while (continue2) {
            val index = decoder2.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    continue2 = false
                }

                0 -> {
                    nullable = decoder2.decodeNullableSerializableElement(descriptor, 0, String.serializer(), nullable)
                }

                1 -> {
                    value = decoder2.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value)
                }

                2 -> {
                    value2 = decoder2.decodeNullableSerializableElement(descriptor, 2, String.serializer(), value2)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure closes the composite opened by beginStructure and must run after the loop,
        // before the object is built.
        decoder2.endStructure(descriptor)
        return SIDTexts(
            titleError = nullable,
            descriptionError = value,
            buttonError = value2,
        )
    }

    override fun serialize(encoder: Encoder, value: SIDTexts) {
        val encoder2 = encoder.beginStructure(descriptor)
        // Each field is written when the format asks for defaults or the value is non-null. With a
        // format that skips defaults, titleError = null therefore produces no titleError key at
        // all.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.titleError != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.titleError)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.descriptionError != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.descriptionError)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.buttonError != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.buttonError)
        }
        encoder2.endStructure(descriptor)
    }

    /**
     * SIDTexts has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

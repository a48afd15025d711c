/*
 * Hand-written kotlinx.serialization serializer for WidgetRequest. It declares a two-element
 * descriptor, decodes while tracking in a bit mask which fields arrived and rejects missing ones,
 * and encodes by always writing both fields. The file-level suppression lets it use internal
 * serialization members such as GeneratedSerializer and throwMissingFieldException.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WidgetRequestSerializer : GeneratedSerializer<WidgetRequest> {
    /**
     * Element indices follow declaration order: url is 0 and urlLite is 1. Both are marked
     * non-optional, so the input must contain each key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.elk.data.models.requests.WidgetRequest", WidgetRequestSerializer, 2).apply {
        addElement("url", false)
        addElement("urlLite", false)
    }

    /**
     * The order must match the element indices: a plain String serializer for url and a nullable
     * String serializer for urlLite.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): WidgetRequest {
        // Bit 1 of seen records url and bit 2 records urlLite.
        var seen = 0
        var str: String? = null
        var str2: String? = null
        val beginStructure = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i2 = beginStructure.decodeElementIndex(descriptor)
            // decodeElementIndex returns -1 when no elements remain. Any index other than 0 or 1
            // throws UnknownFieldException.
            if (i2 != -1) {
                if (i2 != 0) {
                    if (i2 != 1) {
                        throw UnknownFieldException(i2)
                    }
                    // An explicit null for urlLite still counts as present and sets bit 2.
                    str2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), str2)
                    seen = seen or 2
                } else {
                    str = beginStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(descriptor)
        // Оба поля обязательны
        if ((seen and 3) != 3) {
            // For example, input with only url gives seen 1; 1 and 3 is 1, not 3, so decoding
            // fails and reports urlLite as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // str cannot be null here, because bit 1 is set only after url has been decoded.
        return WidgetRequest(str!!, str2)
    }

    override fun serialize(encoder: Encoder, value: WidgetRequest) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.url)
        // urlLite is always written, as null when absent, so the encoded output always carries
        // both keys that deserialize requires.
        beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.urlLite)
        beginStructure.endStructure(descriptor)
    }

}

/*
 * Converts SIDColor to and from kotlinx.serialization formats as a structure of two optional
 * nullable Int fields, light and dark. The descriptor, childSerializers and deserialize all use
 * the same element indices, so changing one requires changing the others. Decoding records which
 * fields arrived in a bit mask that goes to the SIDColor constructor. Encoding delegates field
 * output to SIDColor.write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import sid.sdk.global.models.SIDColor

object SIDColorSerializer : KSerializer<SIDColor>, GeneratedSerializer<SIDColor> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDColor", this, 2)
      .apply {
        addElement("light", isOptional = true)
        addElement("dark", isOptional = true)
      }

  /**
   * Array positions match descriptor indices: position 0 is light and position 1 is dark.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val nullableIntSerializer = Int.serializer().nullable
    return arrayOf<KSerializer<*>>(nullableIntSerializer, nullableIntSerializer)
  }

  override fun deserialize(decoder: Decoder): SIDColor {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit 1 marks light as read and bit 2 marks dark; input containing only dark leaves the mask
    // at 2.
    var localBitMask0 = 0
    var localLocal0: Int? = null
    var localLocal1: Int? = null

    // Elements are handled in whatever order the decoder yields them until it returns -1 for the
    // end of the structure; any other unexpected index throws UnknownFieldException.
    loop@while (true) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> break@loop
        0 ->
        {
          localLocal0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
              Int.serializer(), localLocal0)
          localBitMask0 = localBitMask0 or 1
        }
        1 ->
        {
          localLocal1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              Int.serializer(), localLocal1)
          localBitMask0 = localBitMask0 or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }

    compositeDecoder.endStructure(descriptor)
    // A field missing from the input arrives as null with its mask bit clear; an explicit null
    // arrives as null with the bit set.
    return SIDColor(localBitMask0, localLocal0, localLocal1, null)
  }

  override fun serialize(encoder: Encoder, `value`: SIDColor) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // beginStructure and endStructure bracket the generated writer, which emits the fields into
    // compositeEncoder.
    SIDColor.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

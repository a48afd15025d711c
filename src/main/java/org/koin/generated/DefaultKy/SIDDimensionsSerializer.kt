/*
 * Converts SIDDimensions to and from any kotlinx.serialization format as a structure of two
 * optional nullable Int elements: elkHorizontalPadding at index 0 and elkSpaceUserInfoMini at
 * index 1. The descriptor fixes those indices, and childSerializers, deserialize and serialize all
 * rely on the same order. Reading collects both values and a bit mask of the elements that
 * appeared, then hands them to the SIDDimensions constructor. Writing is delegated to
 * SIDDimensions.write$Self between beginStructure and endStructure.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import sid.sdk.global.models.SIDDimensions

internal object SIDDimensionsSerializer : GeneratedSerializer<SIDDimensions> {
      /**
       * Holds the serial name and an element count of 2; both true flags mark the elements
       * optional, so input may leave out either one.
       */
      private val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDDimensions", this,2).apply {
			  addElement("elkHorizontalPadding", true)
				addElement("elkSpaceUserInfoMini", true)
			}
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
Int.serializer().nullable,
Int.serializer().nullable
      )
    override fun deserialize(decoder: Decoder): SIDDimensions {
      val descriptor = SIDDimensionsSerializer.serialDescriptor
      var struct: CompositeDecoder = decoder.beginStructure(descriptor)
      var endProcessed = false
      // Bit mask of the elements that were read, handed to the constructor
      var seen = 0
      var elkHorizontalPadding: Int? = null
			var elkSpaceUserInfoMini: Int? = null
      while (!endProcessed) {
      // Index -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException. For
      // input holding only elkSpaceUserInfoMini, seen ends as 2 and elkHorizontalPadding stays
      // null.
      when (val index = struct.decodeElementIndex(descriptor)) {
        -1 -> endProcessed = true
				0 -> {elkHorizontalPadding = struct.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), elkHorizontalPadding); seen = seen or 1}
				1 -> {elkSpaceUserInfoMini = struct.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), elkSpaceUserInfoMini); seen = seen or 2}
        else -> throw UnknownFieldException(index)
            }
    			}
      struct.endStructure(descriptor)
      return SIDDimensions(seen, elkHorizontalPadding, elkSpaceUserInfoMini, null)
  }

  override val descriptor: SerialDescriptor get() = serialDescriptor

  override fun serialize(encoder: Encoder, value: SIDDimensions) {
      val dimensions = value as SIDDimensions
      val descriptor = SIDDimensionsSerializer.serialDescriptor
      var struct: CompositeEncoder = encoder.beginStructure(descriptor)
      // endStructure must follow write$Self so the encoder closes the structure it opened.
      SIDDimensions.`write$Self`(dimensions, struct, descriptor)
      struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
						}

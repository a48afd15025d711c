// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import sid.sdk.global.models.SIDDimensions

internal object SIDDimensionsSerializer : GeneratedSerializer {
      /**
       * Two optional Int elements; their order fixes indices 0 and 1 used below.
       */
      private val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDDimensions", this,2).apply {
			  addElement("elkHorizontalPadding", true)
				addElement("elkSpaceUserInfoMini", true)
			}
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer> = arrayOf<kotlinx.serialization.KSerializer>(
ze.a_2.a(Int.serializer()),
ze.a_2.a(Int.serializer())
      )
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SIDDimensions {
      val descriptor = SIDDimensionsSerializer.serialDescriptor
      var struct: kotlinx.serialization.encoding.CompositeDecoder = decoder.b(descriptor)
      var endProcessed = false
      // Bit mask of the elements that were read, handed to the constructor
      var seen = 0
      var elkHorizontalPadding: Int? = null
			var elkSpaceUserInfoMini: Int? = null
      while (!endProcessed) {
      when (val index = struct.i(descriptor)) {
        -1 -> endProcessed = true
				// Index 0 sets bit 1 and index 1 sets bit 2, so reading both gives seen = 3.
				0 -> {elkHorizontalPadding = struct.u(descriptor, 0, Int.serializer(), elkHorizontalPadding) as Int?; seen = seen or 1}
				1 -> {elkSpaceUserInfoMini = struct.u(descriptor, 1, Int.serializer(), elkSpaceUserInfoMini) as Int?; seen = seen or 2}
        else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
    			}
      struct.a(descriptor)
      // The last argument is always null; unread elements stay null with their bits clear.
      return SIDDimensions(seen, elkHorizontalPadding, elkSpaceUserInfoMini, null)
  }

  override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor = serialDescriptor

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Any?) {
      val dimensions = value as SIDDimensions
      val descriptor = SIDDimensionsSerializer.serialDescriptor
      var struct: kotlinx.serialization.encoding.CompositeEncoder = encoder.b(descriptor)
      // Element writing is left to SIDDimensions.write$Self, between the begin and end calls here.
      SIDDimensions.`write$Self`(dimensions, struct, descriptor)
      struct.a(descriptor)
    }

    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer> = EMPTY_SERIALIZER_ARRAY
						}

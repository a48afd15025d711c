package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDDimensions

internal object SIDDimensionsSerializer : Ce.D_2 {
      /**
       * Two optional Int elements; their order fixes indices 0 and 1 used below.
       */
      private val serialDescriptor: Ce.g0_2 = Ce.g0_2("sid.sdk.global.models.SIDDimensions", this,2).apply {
			  j("elkHorizontalPadding", true)
				j("elkSpaceUserInfoMini", true)
			}
    override fun childSerializers(): Array<ye.a_2> = arrayOf<ye.a_2>(
ze.a_2.a(Ce.J_2.a),
ze.a_2.a(Ce.J_2.a)
      )
    override fun deserialize(decoder: Be.c_2): SIDDimensions {
      val descriptor = SIDDimensionsSerializer.serialDescriptor
      var struct: Be.a_2 = decoder.b(descriptor)
      var endProcessed = false
      // Bit mask of the elements that were read, handed to the constructor
      var seen = 0
      var elkHorizontalPadding: Int? = null
			var elkSpaceUserInfoMini: Int? = null
      while (!endProcessed) {
      when (val index = struct.i(descriptor)) {
        -1 -> endProcessed = true
				// Index 0 sets bit 1 and index 1 sets bit 2, so reading both gives seen = 3.
				0 -> {elkHorizontalPadding = struct.u(descriptor, 0, Ce.J_2.a, elkHorizontalPadding) as Int?; seen = seen or 1}
				1 -> {elkSpaceUserInfoMini = struct.u(descriptor, 1, Ce.J_2.a, elkSpaceUserInfoMini) as Int?; seen = seen or 2}
        else -> throw ye.f_2(index)
            }
    			}
      struct.a(descriptor)
      // The last argument is always null; unread elements stay null with their bits clear.
      return SIDDimensions(seen, elkHorizontalPadding, elkSpaceUserInfoMini, null)
  }

  override fun getDescriptor(): Ae.f_2 = serialDescriptor

  override fun serialize(encoder: Be.d_2, value: Any?) {
      val dimensions = value as SIDDimensions
      val descriptor = SIDDimensionsSerializer.serialDescriptor
      var struct: Be.b = encoder.b(descriptor)
      // Element writing is left to SIDDimensions.write$Self, between the begin and end calls here.
      SIDDimensions.`write$Self`(dimensions, struct, descriptor)
      struct.a(descriptor)
    }

    override fun typeParametersSerializers(): Array<ye.a_2> = Ce.h0_2.a
						}

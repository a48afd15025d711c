package org.koin.generated.DefaultKy

import Ce.D_2
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDDimensions
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDFonts
import sid.sdk.global.models.SIDNetwork
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.SIDTexts

/**
 * Reads and writes SIDPreferences as ten elements. An element's position in DESCRIPTOR is both its
 * decode index and its bit in the presence mask.
 */
public object SIDPreferencesSerializer : D_2<SIDPreferences> {
  @JvmField
  public val DESCRIPTOR: Ce.g0_2 = Ce.g0_2("sid.sdk.global.models.SIDPreferences", this, 10).apply {
      // The order of these ten names must match childSerializers and the indices in deserialize.
      // Reordering them would route values to the wrong field.
      j("texts", true)
      j("themeColor", true)
      j("primaryColor", true)
      j("secondaryColor", true)
      j("warningColor", true)
      j("widgetBackgroundColor", true)
      j("fonts", true)
      j("dimensions", true)
      j("network", true)
      j("elkErrorType", true)
  }

  /**
   * Entries 0–8 are fixed serializers. Entry 9 wraps the class's own serializer table entry
   * through ze.a_2.a, unlike the others.
   */
  private val childSerializers: Array<ye.a_2<*>>
   get() = arrayOf(SIDTextsSerializer, SIDColorSerializer, SIDColorSerializer, SIDColorSerializer, SIDColorSerializer, SIDColorSerializer, SIDFontsSerializer, SIDDimensionsSerializer, SIDNetworkSerializer, ze.a_2.a(SIDPreferences.`$childSerializers`[9]))
  public override fun deserialize(decoder: Be.c_2): SIDPreferences {
    val inputDecoder = decoder.b(DESCRIPTOR)
    val serializers = SIDPreferences.`$childSerializers`
    // Bit i is set when element i was read. For example, reading only texts and network gives 0x1
    // | 0x100 = 0x101.
    var givenMask0 = 0
    var texts: SIDTexts? = null
    var themeColor: SIDColor? = null
    var primaryColor: SIDColor? = null
    var secondaryColor: SIDColor? = null
    var warningColor: SIDColor? = null
    var widgetBackgroundColor: SIDColor? = null
    var fonts: SIDFonts? = null
    var dimensions: SIDDimensions? = null
    var network: SIDNetwork? = null
    var elkErrorType: SIDErrorTypes? = null
    var loop = true
    // Elements may arrive in any order. Index -1 ends the loop, and any index outside 0–9 throws
    // ye.f_2 with that index.
    while (loop) {
      when (val index = inputDecoder.i(DESCRIPTOR)) {
        0 -> {
          // The value held so far is passed back in, so a repeated element is handed the earlier
          // result.
          texts = inputDecoder.q(DESCRIPTOR, 0, SIDTextsSerializer, texts)
          givenMask0 = givenMask0 or 0x1
        }
        1 -> {
          themeColor = inputDecoder.q(DESCRIPTOR, 1, SIDColorSerializer, themeColor)
          givenMask0 = givenMask0 or 0x2
        }
        2 -> {
          primaryColor = inputDecoder.q(DESCRIPTOR, 2, SIDColorSerializer, primaryColor)
          givenMask0 = givenMask0 or 0x4
        }
        3 -> {
          secondaryColor = inputDecoder.q(DESCRIPTOR, 3, SIDColorSerializer, secondaryColor)
          givenMask0 = givenMask0 or 0x8
        }
        4 -> {
          warningColor = inputDecoder.q(DESCRIPTOR, 4, SIDColorSerializer, warningColor)
          givenMask0 = givenMask0 or 0x10
        }
        5 -> {
          widgetBackgroundColor = inputDecoder.q(DESCRIPTOR, 5, SIDColorSerializer, widgetBackgroundColor)
          givenMask0 = givenMask0 or 0x20
        }
        6 -> {
          fonts = inputDecoder.q(DESCRIPTOR, 6, SIDFontsSerializer, fonts)
          givenMask0 = givenMask0 or 0x40
        }
        7 -> {
          dimensions = inputDecoder.q(DESCRIPTOR, 7, SIDDimensionsSerializer, dimensions)
          givenMask0 = givenMask0 or 0x80
        }
        8 -> {
          network = inputDecoder.q(DESCRIPTOR, 8, SIDNetworkSerializer, network)
          givenMask0 = givenMask0 or 0x100
        }
        9 -> {
          // Only element 9 is read with u and the serializer from SIDPreferences' own table.
          // Elements 0–8 use q with fixed serializers.
          elkErrorType = inputDecoder.u(DESCRIPTOR, 9, serializers[9], elkErrorType)
          givenMask0 = givenMask0 or 0x200
        }
        -1 -> loop = false
        else -> throw ye.f_2(index)
      }
    }
    // Decoding is closed with the same DESCRIPTOR before the object is built.
    inputDecoder.a(DESCRIPTOR)
    // The mask goes first so the constructor can tell absent fields from fields present with a
    // null value. The trailing argument is always null here.
    return SIDPreferences(givenMask0, texts, themeColor, primaryColor, secondaryColor, warningColor, widgetBackgroundColor, fonts, dimensions, network, elkErrorType, null)
  }

  public override fun serialize(encoder: Be.d_2, `value`: SIDPreferences) {
    val outputDecoder = encoder.b(DESCRIPTOR)
    // All field writing is left to write$Self, between the b and a calls on the same DESCRIPTOR.
    SIDPreferences.`write$Self`(`value`, outputDecoder, DESCRIPTOR)
    outputDecoder.a(DESCRIPTOR)
  }

  public override fun getDescriptor(): Ae.f_2 = DESCRIPTOR

  public override fun childSerializers(): Array<ye.a_2<*>> = childSerializers

  public override fun typeParametersSerializers(): Array<ye.a_2<*>> = Ce.h0_2.a
}

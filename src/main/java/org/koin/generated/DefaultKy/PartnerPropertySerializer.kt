// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes PartnerProperty2 as fifteen nullable elements. Each element's bit in the mask
 * is 1 shifted left by its index, so fifteen bits fit in one Int.
 */
public object PartnerPropertySerializer : GeneratedSerializer<PartnerProperty2> {
  @JvmField
  public val DESCRIPTOR: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.PartnerProperty", this, 15).apply {
      addElement("partnerName", true)
      addElement("themeColorLight", true)
      addElement("themeColorDark", true)
      addElement("textLightPrimary", true)
      addElement("textDarkPrimary", true)
      addElement("textLightSecondary", true)
      addElement("textDarkSecondary", true)
      addElement("widgetBackgroundColorLight", true)
      addElement("widgetBackgroundColorDark", true)
      addElement("warningColorLight", true)
      addElement("warningColorDark", true)
      addElement("isShowErrorOnMain", true)
      addElement("errorType", true)
      addElement("elkHorizontalPadding", true)
      addElement("elkSpaceUserInfoMini", true)
  }

  /**
   * Positions must line up with DESCRIPTOR: strings at 0–10 and 12, a boolean at 11, and ints at
   * 13 and 14. Every entry is wrapped with ze.a_2.a.
   */
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>>
   get() {
    val stringSerializer = String.serializer()
    val intSerializer = Int.serializer()
    return arrayOf(ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(Boolean.serializer()), ze.a_2.a(stringSerializer), ze.a_2.a(intSerializer), ze.a_2.a(intSerializer))
   }

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PartnerProperty2 {
    val inputDecoder = decoder.b(DESCRIPTOR)
    // For example, reading only partnerName and elkHorizontalPadding gives 0x1 | 0x2000 = 0x2001.
    var givenMask0 = 0
    var partnerName: String? = null
    var themeColorLight: String? = null
    var themeColorDark: String? = null
    var textLightPrimary: String? = null
    var textDarkPrimary: String? = null
    var textLightSecondary: String? = null
    var textDarkSecondary: String? = null
    var widgetBackgroundColorLight: String? = null
    var widgetBackgroundColorDark: String? = null
    var warningColorLight: String? = null
    var warningColorDark: String? = null
    var isShowErrorOnMain: Boolean? = null
    var errorType: String? = null
    var elkHorizontalPadding: Int? = null
    var elkSpaceUserInfoMini: Int? = null
    var loop = true
    // Index -1 ends the loop, and any index outside 0–14 throws kotlinx.serialization.UnknownFieldException. Each element is read with
    // the same serializer type listed at its position in childSerializers.
    while (loop) {
      when (val index = inputDecoder.i(DESCRIPTOR)) {
        0 -> {
          partnerName = inputDecoder.u(DESCRIPTOR, 0, String.serializer(), partnerName)
          givenMask0 = givenMask0 or 0x1
        }
        1 -> {
          themeColorLight = inputDecoder.u(DESCRIPTOR, 1, String.serializer(), themeColorLight)
          givenMask0 = givenMask0 or 0x2
        }
        2 -> {
          themeColorDark = inputDecoder.u(DESCRIPTOR, 2, String.serializer(), themeColorDark)
          givenMask0 = givenMask0 or 0x4
        }
        3 -> {
          textLightPrimary = inputDecoder.u(DESCRIPTOR, 3, String.serializer(), textLightPrimary)
          givenMask0 = givenMask0 or 0x8
        }
        4 -> {
          textDarkPrimary = inputDecoder.u(DESCRIPTOR, 4, String.serializer(), textDarkPrimary)
          givenMask0 = givenMask0 or 0x10
        }
        5 -> {
          textLightSecondary = inputDecoder.u(DESCRIPTOR, 5, String.serializer(), textLightSecondary)
          givenMask0 = givenMask0 or 0x20
        }
        6 -> {
          textDarkSecondary = inputDecoder.u(DESCRIPTOR, 6, String.serializer(), textDarkSecondary)
          givenMask0 = givenMask0 or 0x40
        }
        7 -> {
          widgetBackgroundColorLight = inputDecoder.u(DESCRIPTOR, 7, String.serializer(), widgetBackgroundColorLight)
          givenMask0 = givenMask0 or 0x80
        }
        8 -> {
          widgetBackgroundColorDark = inputDecoder.u(DESCRIPTOR, 8, String.serializer(), widgetBackgroundColorDark)
          givenMask0 = givenMask0 or 0x100
        }
        9 -> {
          warningColorLight = inputDecoder.u(DESCRIPTOR, 9, String.serializer(), warningColorLight)
          givenMask0 = givenMask0 or 0x200
        }
        10 -> {
          warningColorDark = inputDecoder.u(DESCRIPTOR, 10, String.serializer(), warningColorDark)
          givenMask0 = givenMask0 or 0x400
        }
        11 -> {
          // Index 11 is the only boolean element, so it uses Boolean.serializer() instead of the string
          // serializer.
          isShowErrorOnMain = inputDecoder.u(DESCRIPTOR, 11, Boolean.serializer(), isShowErrorOnMain)
          givenMask0 = givenMask0 or 0x800
        }
        12 -> {
          errorType = inputDecoder.u(DESCRIPTOR, 12, String.serializer(), errorType)
          givenMask0 = givenMask0 or 0x1000
        }
        13 -> {
          // Indices 13 and 14 are the only int elements and use Int.serializer().
          elkHorizontalPadding = inputDecoder.u(DESCRIPTOR, 13, Int.serializer(), elkHorizontalPadding)
          givenMask0 = givenMask0 or 0x2000
        }
        14 -> {
          elkSpaceUserInfoMini = inputDecoder.u(DESCRIPTOR, 14, Int.serializer(), elkSpaceUserInfoMini)
          givenMask0 = givenMask0 or 0x4000
        }
        -1 -> loop = false
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    inputDecoder.a(DESCRIPTOR)
    // Fields never read stay null. The mask tells PartnerProperty2 which of them were actually
    // present.
    return PartnerProperty2(givenMask0, partnerName, themeColorLight, themeColorDark, textLightPrimary, textDarkPrimary, textLightSecondary, textDarkSecondary, widgetBackgroundColorLight, widgetBackgroundColorDark, warningColorLight, warningColorDark, isShowErrorOnMain, errorType, elkHorizontalPadding, elkSpaceUserInfoMini)
  }

  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: PartnerProperty2) {
    val outputDecoder = encoder.b(DESCRIPTOR)
    PartnerProperty2.writeSelf(`value`, outputDecoder, DESCRIPTOR)
    outputDecoder.a(DESCRIPTOR)
  }

  public override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor = DESCRIPTOR

  public override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = childSerializers

  public override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

package org.koin.generated.DefaultKy

import Ce.D_2
import Ce.J_2

/**
 * Reads and writes PartnerProperty2 as fifteen nullable elements. Each element's bit in the mask
 * is 1 shifted left by its index, so fifteen bits fit in one Int.
 */
public object PartnerPropertySerializer : D_2<PartnerProperty2> {
  @JvmField
  public val DESCRIPTOR: Ce.g0_2 = Ce.g0_2("sid.sdk.ui.models.root.PartnerProperty", this, 15).apply {
      j("partnerName", true)
      j("themeColorLight", true)
      j("themeColorDark", true)
      j("textLightPrimary", true)
      j("textDarkPrimary", true)
      j("textLightSecondary", true)
      j("textDarkSecondary", true)
      j("widgetBackgroundColorLight", true)
      j("widgetBackgroundColorDark", true)
      j("warningColorLight", true)
      j("warningColorDark", true)
      j("isShowErrorOnMain", true)
      j("errorType", true)
      j("elkHorizontalPadding", true)
      j("elkSpaceUserInfoMini", true)
  }

  /**
   * Positions must line up with DESCRIPTOR: strings at 0–10 and 12, a boolean at 11, and ints at
   * 13 and 14. Every entry is wrapped with ze.a_2.a.
   */
  private val childSerializers: Array<ye.a_2<*>>
   get() {
    val stringSerializer = Ce.s0_2.a
    val intSerializer = J_2.a
    return arrayOf(ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(stringSerializer), ze.a_2.a(Ce.g_2.a), ze.a_2.a(stringSerializer), ze.a_2.a(intSerializer), ze.a_2.a(intSerializer))
   }

  public override fun deserialize(decoder: Be.c_2): PartnerProperty2 {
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
    // Index -1 ends the loop, and any index outside 0–14 throws ye.f_2. Each element is read with
    // the same serializer type listed at its position in childSerializers.
    while (loop) {
      when (val index = inputDecoder.i(DESCRIPTOR)) {
        0 -> {
          partnerName = inputDecoder.u(DESCRIPTOR, 0, Ce.s0_2.a, partnerName)
          givenMask0 = givenMask0 or 0x1
        }
        1 -> {
          themeColorLight = inputDecoder.u(DESCRIPTOR, 1, Ce.s0_2.a, themeColorLight)
          givenMask0 = givenMask0 or 0x2
        }
        2 -> {
          themeColorDark = inputDecoder.u(DESCRIPTOR, 2, Ce.s0_2.a, themeColorDark)
          givenMask0 = givenMask0 or 0x4
        }
        3 -> {
          textLightPrimary = inputDecoder.u(DESCRIPTOR, 3, Ce.s0_2.a, textLightPrimary)
          givenMask0 = givenMask0 or 0x8
        }
        4 -> {
          textDarkPrimary = inputDecoder.u(DESCRIPTOR, 4, Ce.s0_2.a, textDarkPrimary)
          givenMask0 = givenMask0 or 0x10
        }
        5 -> {
          textLightSecondary = inputDecoder.u(DESCRIPTOR, 5, Ce.s0_2.a, textLightSecondary)
          givenMask0 = givenMask0 or 0x20
        }
        6 -> {
          textDarkSecondary = inputDecoder.u(DESCRIPTOR, 6, Ce.s0_2.a, textDarkSecondary)
          givenMask0 = givenMask0 or 0x40
        }
        7 -> {
          widgetBackgroundColorLight = inputDecoder.u(DESCRIPTOR, 7, Ce.s0_2.a, widgetBackgroundColorLight)
          givenMask0 = givenMask0 or 0x80
        }
        8 -> {
          widgetBackgroundColorDark = inputDecoder.u(DESCRIPTOR, 8, Ce.s0_2.a, widgetBackgroundColorDark)
          givenMask0 = givenMask0 or 0x100
        }
        9 -> {
          warningColorLight = inputDecoder.u(DESCRIPTOR, 9, Ce.s0_2.a, warningColorLight)
          givenMask0 = givenMask0 or 0x200
        }
        10 -> {
          warningColorDark = inputDecoder.u(DESCRIPTOR, 10, Ce.s0_2.a, warningColorDark)
          givenMask0 = givenMask0 or 0x400
        }
        11 -> {
          // Index 11 is the only boolean element, so it uses Ce.g_2.a instead of the string
          // serializer.
          isShowErrorOnMain = inputDecoder.u(DESCRIPTOR, 11, Ce.g_2.a, isShowErrorOnMain)
          givenMask0 = givenMask0 or 0x800
        }
        12 -> {
          errorType = inputDecoder.u(DESCRIPTOR, 12, Ce.s0_2.a, errorType)
          givenMask0 = givenMask0 or 0x1000
        }
        13 -> {
          // Indices 13 and 14 are the only int elements and use J_2.a.
          elkHorizontalPadding = inputDecoder.u(DESCRIPTOR, 13, J_2.a, elkHorizontalPadding)
          givenMask0 = givenMask0 or 0x2000
        }
        14 -> {
          elkSpaceUserInfoMini = inputDecoder.u(DESCRIPTOR, 14, J_2.a, elkSpaceUserInfoMini)
          givenMask0 = givenMask0 or 0x4000
        }
        -1 -> loop = false
        else -> throw ye.f_2(index)
      }
    }
    inputDecoder.a(DESCRIPTOR)
    // Fields never read stay null. The mask tells PartnerProperty2 which of them were actually
    // present.
    return PartnerProperty2(givenMask0, partnerName, themeColorLight, themeColorDark, textLightPrimary, textDarkPrimary, textLightSecondary, textDarkSecondary, widgetBackgroundColorLight, widgetBackgroundColorDark, warningColorLight, warningColorDark, isShowErrorOnMain, errorType, elkHorizontalPadding, elkSpaceUserInfoMini)
  }

  public override fun serialize(encoder: Be.d_2, `value`: PartnerProperty2) {
    val outputDecoder = encoder.b(DESCRIPTOR)
    PartnerProperty2.writeSelf(`value`, outputDecoder, DESCRIPTOR)
    outputDecoder.a(DESCRIPTOR)
  }

  public override fun getDescriptor(): Ae.f_2 = DESCRIPTOR

  public override fun childSerializers(): Array<ye.a_2<*>> = childSerializers

  public override fun typeParametersSerializers(): Array<ye.a_2<*>> = Ce.h0_2.a
}

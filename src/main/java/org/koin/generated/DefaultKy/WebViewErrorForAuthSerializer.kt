package org.koin.generated.DefaultKy

/**
 * Element indices 0–9 must stay in the same order in the descriptor, childSerializers, the decode
 * branches and the bitmask bits.
 */
public object WebViewErrorForAuthSerializer : Ce.D_2<WebViewErrorForAuth> {
  private val descriptor: Ce.g0_2 =
      Ce.g0_2("sid.sdk.global.analytics.models.AnalyticModels.WebViewErrorForAuth",
      this, 10).apply {
    j("auth_type", true)
    j("type_front", true)
    j("event_category", true)
    j("channel", true)
    j("partnerName", true)
    j("sdkVersion", true)
    j("clientId", true)
    j("error_link", true)
    j("uri_is_null", true)
    j("eventName", true)
  }

  override fun getDescriptor(): Ae.f_2 = descriptor

  override fun typeParametersSerializers(): Array<ye.a_2<*>> = Ce.h0_2.a

  /**
   * Entries follow descriptor order; entries 2–7 are wrapped for the nullable String fields, and
   * entry 8 is for the Boolean.
   */
  override fun childSerializers(): Array<ye.a_2<*>> {

    return arrayOf(
    Ce.s0_2.a,
    Ce.s0_2.a,
    ze.a_2.a(Ce.s0_2.a),
    ze.a_2.a(Ce.s0_2.a),
    ze.a_2.a(Ce.s0_2.a),
    ze.a_2.a(Ce.s0_2.a),
    ze.a_2.a(Ce.s0_2.a),
    ze.a_2.a(Ce.s0_2.a),
    Ce.g_2.a,
    Ce.s0_2.a
    )
  }

  override fun deserialize(
    decoder: Be.c_2,
  ): WebViewErrorForAuth {
    val desc = this.descriptor
    val decoder__ = decoder.b(desc)
    var `authType`: String? = null
    var `typeFront`: String? = null
    var `eventCategory`: String? = null
    var `channel`: String? = null
    var `partnerName`: String? = null
    var `sdkVersion`: String? = null
    var `clientId`: String? = null
    var `errorLink`: String? = null
    // Elements missing from the input keep these starting values: null for the strings and false
    // for uriIsNull.
    var `uriIsNull`: Boolean = false
    var `eventName`: String? = null
    var flag__ = true
    // Bit n is set when element n is read. For example, reading only elements 0 and 8 gives
    // 0x0000_0101. The mask goes to the constructor with the values.
    var bitMask__ = 0
    while (flag__) {
      // -1 ends the loop, and any index outside 0–9 throws.
      when (val index = decoder__.i(desc)) {
        -1 -> flag__ = false
        0 -> {
          `authType` = decoder__.j(desc, 0)
          bitMask__ = bitMask__ or 0x0000_0001
        }
        1 -> {
          `typeFront` = decoder__.j(desc, 1)
          bitMask__ = bitMask__ or 0x0000_0002
        }
        2 -> {
          `eventCategory` = decoder__.u(desc, 2, Ce.s0_2.a,
              `eventCategory`)
          bitMask__ = bitMask__ or 0x0000_0004
        }
        3 -> {
          `channel` = decoder__.u(desc, 3, Ce.s0_2.a, `channel`)
          bitMask__ = bitMask__ or 0x0000_0008
        }
        4 -> {
          `partnerName` = decoder__.u(desc, 4, Ce.s0_2.a,
              `partnerName`)
          bitMask__ = bitMask__ or 0x0000_0010
        }
        5 -> {
          `sdkVersion` = decoder__.u(desc, 5, Ce.s0_2.a, `sdkVersion`)
          bitMask__ = bitMask__ or 0x0000_0020
        }
        6 -> {
          `clientId` = decoder__.u(desc, 6, Ce.s0_2.a, `clientId`)
          bitMask__ = bitMask__ or 0x0000_0040
        }
        7 -> {
          `errorLink` = decoder__.u(desc, 7, Ce.s0_2.a, `errorLink`)
          bitMask__ = bitMask__ or 0x0000_0080
        }
        8 -> {
          `uriIsNull` = decoder__.O(desc, 8)
          bitMask__ = bitMask__ or 0x0000_0100
        }
        9 -> {
          `eventName` = decoder__.j(desc, 9)
          bitMask__ = bitMask__ or 0x0000_0200
        }
        else -> throw ye.f_2(index)
      }
    }
    decoder__.a(desc)

    return WebViewErrorForAuth(bitMask__, `authType`, `typeFront`, `eventCategory`, `channel`,
        `partnerName`, `sdkVersion`, `clientId`, `errorLink`, `uriIsNull`, `eventName`)
  }

  override fun serialize(
    encoder: Be.d_2,
    `value`: WebViewErrorForAuth,
  ) {
    val desc = this.descriptor
    val output__ = encoder.b(desc)
    // Elements 0–2 are written on every call.
    output__.s(desc, 0, `value`.authType)
    output__.s(desc, 1, `value`.typeFront)
    output__.k(desc, 2, Ce.s0_2.a, `value`.eventCategory)
    // Elements 3–7 are left out when null, unless output__.x(desc) returns true.
    if (output__.x(desc) || `value`.channel != null)
      output__.k(desc, 3, Ce.s0_2.a, `value`.channel)
    if (output__.x(desc) || `value`.partnerName != null)
      output__.k(desc, 4, Ce.s0_2.a, `value`.partnerName)
    if (output__.x(desc) || `value`.sdkVersion != null)
      output__.k(desc, 5, Ce.s0_2.a, `value`.sdkVersion)
    if (output__.x(desc) || `value`.clientId != null)
      output__.k(desc, 6, Ce.s0_2.a, `value`.clientId)
    if (output__.x(desc) || `value`.errorLink != null)
      output__.k(desc, 7, Ce.s0_2.a, `value`.errorLink)
    // uriIsNull is written only when it is true or when x(desc) returns true.
    if (output__.x(desc) || `value`.uriIsNull)
      output__.h(desc, 8, `value`.uriIsNull)
    // eventName is left out when it equals this literal, unless x(desc) returns true.
    if (output__.x(desc) || `value`.eventName !=
        "SID_Auth webview error") output__.s(desc, 9, `value`.eventName)
    output__.a(desc)
  }
}

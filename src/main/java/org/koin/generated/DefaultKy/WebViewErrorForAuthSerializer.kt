// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Element indices 0–9 must stay in the same order in the descriptor, childSerializers, the decode
 * branches and the bitmask bits.
 */
public object WebViewErrorForAuthSerializer : GeneratedSerializer<WebViewErrorForAuth> {
  private val descriptor: PluginGeneratedSerialDescriptor =
      PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.WebViewErrorForAuth",
      this, 10).apply {
    addElement("auth_type", true)
    addElement("type_front", true)
    addElement("event_category", true)
    addElement("channel", true)
    addElement("partnerName", true)
    addElement("sdkVersion", true)
    addElement("clientId", true)
    addElement("error_link", true)
    addElement("uri_is_null", true)
    addElement("eventName", true)
  }

  override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

  override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Entries follow descriptor order; entries 2–7 are wrapped for the nullable String fields, and
   * entry 8 is for the Boolean.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {

    return arrayOf(
    String.serializer(),
    String.serializer(),
    ze.a_2.a(String.serializer()),
    ze.a_2.a(String.serializer()),
    ze.a_2.a(String.serializer()),
    ze.a_2.a(String.serializer()),
    ze.a_2.a(String.serializer()),
    ze.a_2.a(String.serializer()),
    Boolean.serializer(),
    String.serializer()
    )
  }

  override fun deserialize(
    decoder: kotlinx.serialization.encoding.Decoder,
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
          `eventCategory` = decoder__.u(desc, 2, String.serializer(),
              `eventCategory`)
          bitMask__ = bitMask__ or 0x0000_0004
        }
        3 -> {
          `channel` = decoder__.u(desc, 3, String.serializer(), `channel`)
          bitMask__ = bitMask__ or 0x0000_0008
        }
        4 -> {
          `partnerName` = decoder__.u(desc, 4, String.serializer(),
              `partnerName`)
          bitMask__ = bitMask__ or 0x0000_0010
        }
        5 -> {
          `sdkVersion` = decoder__.u(desc, 5, String.serializer(), `sdkVersion`)
          bitMask__ = bitMask__ or 0x0000_0020
        }
        6 -> {
          `clientId` = decoder__.u(desc, 6, String.serializer(), `clientId`)
          bitMask__ = bitMask__ or 0x0000_0040
        }
        7 -> {
          `errorLink` = decoder__.u(desc, 7, String.serializer(), `errorLink`)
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
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    decoder__.a(desc)

    return WebViewErrorForAuth(bitMask__, `authType`, `typeFront`, `eventCategory`, `channel`,
        `partnerName`, `sdkVersion`, `clientId`, `errorLink`, `uriIsNull`, `eventName`)
  }

  override fun serialize(
    encoder: kotlinx.serialization.encoding.Encoder,
    `value`: WebViewErrorForAuth,
  ) {
    val desc = this.descriptor
    val output__ = encoder.b(desc)
    // Elements 0–2 are written on every call.
    output__.s(desc, 0, `value`.authType)
    output__.s(desc, 1, `value`.typeFront)
    output__.k(desc, 2, String.serializer(), `value`.eventCategory)
    // Elements 3–7 are left out when null, unless output__.x(desc) returns true.
    if (output__.x(desc) || `value`.channel != null)
      output__.k(desc, 3, String.serializer(), `value`.channel)
    if (output__.x(desc) || `value`.partnerName != null)
      output__.k(desc, 4, String.serializer(), `value`.partnerName)
    if (output__.x(desc) || `value`.sdkVersion != null)
      output__.k(desc, 5, String.serializer(), `value`.sdkVersion)
    if (output__.x(desc) || `value`.clientId != null)
      output__.k(desc, 6, String.serializer(), `value`.clientId)
    if (output__.x(desc) || `value`.errorLink != null)
      output__.k(desc, 7, String.serializer(), `value`.errorLink)
    // uriIsNull is written only when it is true or when x(desc) returns true.
    if (output__.x(desc) || `value`.uriIsNull)
      output__.h(desc, 8, `value`.uriIsNull)
    // eventName is left out when it equals this literal, unless x(desc) returns true.
    if (output__.x(desc) || `value`.eventName !=
        "SID_Auth webview error") output__.s(desc, 9, `value`.eventName)
    output__.a(desc)
  }
}

/*
 * kotlinx.serialization serializer for WebViewErrorForAuth, mapping ten properties to fixed
 * element indices. The descriptor, childSerializers and the index cases in deserialize and
 * serialize must stay aligned, with index i meaning the same field everywhere. Decoding accepts
 * elements in any order and sets one bit per index it sees. That mask is passed to the
 * WebViewErrorForAuth constructor, so it can tell which fields were absent. Encoding always writes
 * the first three elements, while later ones are written only when they differ from their defaults
 * or the format asks for defaults.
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

public object WebViewErrorForAuthSerializer : GeneratedSerializer<WebViewErrorForAuth> {
  /**
   * Every element is added with the optional flag true, so the input may omit any of them without
   * a missing-field error.
   */
  override val descriptor: SerialDescriptor =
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

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * The order matches the element indices: 0, 1 and 9 are non-null String, 2 to 7 are nullable
   * String, and 8 is Boolean.
   */
  override fun childSerializers(): Array<KSerializer<*>> {

    return arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    Boolean.serializer(),
    String.serializer()
    )
  }

  override fun deserialize(
    decoder: Decoder,
  ): WebViewErrorForAuth {
    val desc = this.descriptor
    val decoder__ = decoder.beginStructure(desc)
    var `authType`: String? = null
    var `typeFront`: String? = null
    var `eventCategory`: String? = null
    var `channel`: String? = null
    var `partnerName`: String? = null
    var `sdkVersion`: String? = null
    var `clientId`: String? = null
    var `errorLink`: String? = null
    var `uriIsNull`: Boolean = false
    var `eventName`: String? = null
    var flag__ = true
    // Each bit records one decoded index. For example, input holding only auth_type and
    // uri_is_null gives 0x001 | 0x100 = 0x101.
    var bitMask__ = 0
    while (flag__) {
      // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0..9 raises
      // UnknownFieldException.
      when (val index = decoder__.decodeElementIndex(desc)) {
        -1 -> flag__ = false
        0 -> {
          `authType` = decoder__.decodeStringElement(desc, 0)
          bitMask__ = bitMask__ or 0x0000_0001
        }
        1 -> {
          `typeFront` = decoder__.decodeStringElement(desc, 1)
          bitMask__ = bitMask__ or 0x0000_0002
        }
        2 -> {
          // The current value is passed as the previous value, so a repeated element is decoded
          // with the earlier one available.
          `eventCategory` = decoder__.decodeNullableSerializableElement(desc, 2, String.serializer(),
              `eventCategory`)
          bitMask__ = bitMask__ or 0x0000_0004
        }
        3 -> {
          `channel` = decoder__.decodeNullableSerializableElement(desc, 3, String.serializer(), `channel`)
          bitMask__ = bitMask__ or 0x0000_0008
        }
        4 -> {
          `partnerName` = decoder__.decodeNullableSerializableElement(desc, 4, String.serializer(),
              `partnerName`)
          bitMask__ = bitMask__ or 0x0000_0010
        }
        5 -> {
          `sdkVersion` = decoder__.decodeNullableSerializableElement(desc, 5, String.serializer(), `sdkVersion`)
          bitMask__ = bitMask__ or 0x0000_0020
        }
        6 -> {
          `clientId` = decoder__.decodeNullableSerializableElement(desc, 6, String.serializer(), `clientId`)
          bitMask__ = bitMask__ or 0x0000_0040
        }
        7 -> {
          `errorLink` = decoder__.decodeNullableSerializableElement(desc, 7, String.serializer(), `errorLink`)
          bitMask__ = bitMask__ or 0x0000_0080
        }
        8 -> {
          `uriIsNull` = decoder__.decodeBooleanElement(desc, 8)
          bitMask__ = bitMask__ or 0x0000_0100
        }
        9 -> {
          `eventName` = decoder__.decodeStringElement(desc, 9)
          bitMask__ = bitMask__ or 0x0000_0200
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Must follow DECODE_DONE to close the structure opened by beginStructure.
    decoder__.endStructure(desc)

    // A field whose bit is clear still holds its local placeholder (null or false) at this point.
    return WebViewErrorForAuth(bitMask__, `authType`, `typeFront`, `eventCategory`, `channel`,
        `partnerName`, `sdkVersion`, `clientId`, `errorLink`, `uriIsNull`, `eventName`)
  }

  override fun serialize(
    encoder: Encoder,
    `value`: WebViewErrorForAuth,
  ) {
    val desc = this.descriptor
    val output__ = encoder.beginStructure(desc)
    // Elements 0 to 2 are written unconditionally, and a null eventCategory is written as an
    // explicit null.
    output__.encodeStringElement(desc, 0, `value`.authType)
    output__.encodeStringElement(desc, 1, `value`.typeFront)
    output__.encodeNullableSerializableElement(desc, 2, String.serializer(), `value`.eventCategory)
    // Elements 3–7 are left out when null, unless output__.shouldEncodeElementDefault(desc, 3) returns true.
    if (output__.shouldEncodeElementDefault(desc, 3) || `value`.channel != null)
      output__.encodeNullableSerializableElement(desc, 3, String.serializer(), `value`.channel)
    if (output__.shouldEncodeElementDefault(desc, 4) || `value`.partnerName != null)
      output__.encodeNullableSerializableElement(desc, 4, String.serializer(), `value`.partnerName)
    if (output__.shouldEncodeElementDefault(desc, 5) || `value`.sdkVersion != null)
      output__.encodeNullableSerializableElement(desc, 5, String.serializer(), `value`.sdkVersion)
    if (output__.shouldEncodeElementDefault(desc, 6) || `value`.clientId != null)
      output__.encodeNullableSerializableElement(desc, 6, String.serializer(), `value`.clientId)
    if (output__.shouldEncodeElementDefault(desc, 7) || `value`.errorLink != null)
      output__.encodeNullableSerializableElement(desc, 7, String.serializer(), `value`.errorLink)
    // uriIsNull is written only when true, or when the format forces defaults.
    if (output__.shouldEncodeElementDefault(desc, 8) || `value`.uriIsNull)
      output__.encodeBooleanElement(desc, 8, `value`.uriIsNull)
    // eventName is omitted when it equals "SID_Auth webview error", unless defaults are forced.
    if (output__.shouldEncodeElementDefault(desc, 9) || `value`.eventName !=
        "SID_Auth webview error") output__.encodeStringElement(desc, 9, `value`.eventName)
    output__.endStructure(desc)
  }
}

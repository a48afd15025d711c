/*
 * Encodes and decodes ButtonShow with kotlinx.serialization in the shape the serialization plugin
 * emits. The descriptor lists nine optional elements, and their indexes tie together
 * childSerializers, deserialize and serialize, so all three must keep the same order. deserialize
 * reads elements in any order and records each one it finds in a bit mask. That mask goes to the
 * ButtonShow constructor, which handles the elements that were absent. serialize writes the first
 * seven optional elements only when they are non-null or when the format asks for defaults, always
 * writes eventCategory, and skips eventName when it equals its default text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ButtonShowSerializer : GeneratedSerializer<ButtonShow> {
  /**
   * The order of the addElement calls fixes indexes 0 to 8, and the names given here are the keys
   * on the wire. For example, index 7 is read and written as "event_category", while the property
   * is named eventCategory.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.ButtonShow", this, 9).apply {
    addElement("sdkVersion", isOptional = true)
    addElement("clientId", isOptional = true)
    addElement("partnerName", isOptional = true)
    addElement("logUid", isOptional = true)
    addElement("authApp", isOptional = true)
    addElement("channel", isOptional = true)
    addElement("personalView", isOptional = true)
    addElement("event_category", isOptional = true)
    addElement("eventName", isOptional = true)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Holds one serializer per element, in descriptor order. Index 8 alone is non-nullable, which
   * matches the decodeStringElement and encodeStringElement calls used for eventName.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer)

  override fun deserialize(decoder: Decoder): ButtonShow {
    val desc: SerialDescriptor = descriptor
    val composite: CompositeDecoder = decoder.beginStructure(desc)
    var sdkVersion: String? = null
    var clientId: String? = null
    var partnerName: String? = null
    var logUid: String? = null
    var authApp: String? = null
    var channel: String? = null
    var personalView: String? = null
    var eventCategory: String? = null
    var eventName: String? = null
    // Bit mask of the elements that were present in the input
    var seen: Int = 0
    run {
      var index: Int = 0
      // The loop runs until the decoder reports the end of the structure. Example: input holding
      // only clientId and eventName sets bits 1 and 8, so seen ends as 0b100000010, which is 258.
      while (index != -1) {
        // Returns the index of the next present element, or -1 when none remain. Any index outside
        // 0..8 throws UnknownFieldException.
        when (val elementIndex = composite.decodeElementIndex(desc)) {
          -1 -> index = -1
          0 ->  {
            sdkVersion = composite.decodeNullableSerializableElement(descriptor = desc, index = 0, deserializer = StringSerializer, previousValue = sdkVersion)
            // Each branch ORs in only its own bit, so a key that appears twice leaves the mask
            // unchanged after the first time.
            seen = seen or 1
          }
          1 ->  {
            clientId = composite.decodeNullableSerializableElement(descriptor = desc, index = 1, deserializer = StringSerializer, previousValue = clientId)
            seen = seen or 0b10
          }
          2 ->  {
            partnerName = composite.decodeNullableSerializableElement(descriptor = desc, index = 2, deserializer = StringSerializer, previousValue = partnerName)
            seen = seen or (1 shl 2)
          }
          3 ->  {
            logUid = composite.decodeNullableSerializableElement(descriptor = desc, index = 3, deserializer = StringSerializer, previousValue = logUid)
            seen = seen or (1 shl 3)
          }
          4 ->  {
            authApp = composite.decodeNullableSerializableElement(descriptor = desc, index = 4, deserializer = StringSerializer, previousValue = authApp)
            seen = seen or 0b10000
          }
          5 ->  {
            channel = composite.decodeNullableSerializableElement(descriptor = desc, index = 5, deserializer = StringSerializer, previousValue = channel)
            seen = seen or 0b100000
          }
          6 ->  {
            personalView = composite.decodeNullableSerializableElement(descriptor = desc, index = 6, deserializer = StringSerializer, previousValue = personalView)
            seen = seen or (1 shl 6)
          }
          7 ->  {
            eventCategory = composite.decodeNullableSerializableElement(descriptor = desc, index = 7, deserializer = StringSerializer, previousValue = eventCategory)
            seen = seen or (1 shl 7)
          }
          8 ->  {
            // eventName is the only element read as a non-null string.
            eventName = composite.decodeStringElement(descriptor = desc, index = 8)
            seen = seen or (1 shl 8)
          }
          else -> throw UnknownFieldException(elementIndex)
        }
      }
      // The structure is closed before the object is built, so the decoder has finished with this
      // nesting level first.
      composite.endStructure(desc)
      // seen tells the constructor which of the nine elements were present in the input.
      return ButtonShow(seen, sdkVersion, clientId, partnerName, logUid, authApp, channel, personalView, eventCategory, eventName, null)
    }
  }

  override fun serialize(encoder: Encoder, value: ButtonShow) {
    val desc: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(desc)
    // For these optional elements, null counts as the default value. A null field is left out
    // unless the format asks for defaults to be encoded.
    if (composite.shouldEncodeElementDefault(desc, 0) || value.sdkVersion != null) {
      composite.encodeNullableSerializableElement(desc, 0, StringSerializer, value.sdkVersion)
    }
    if (composite.shouldEncodeElementDefault(desc, 1) || value.clientId != null) {
      composite.encodeNullableSerializableElement(desc, 1, StringSerializer, value.clientId)
    }
    if (composite.shouldEncodeElementDefault(desc, 2) || value.partnerName != null) {
      composite.encodeNullableSerializableElement(desc, 2, StringSerializer, value.partnerName)
    }
    if (composite.shouldEncodeElementDefault(desc, 3) || value.logUid != null) {
      composite.encodeNullableSerializableElement(desc, 3, StringSerializer, value.logUid)
    }
    if (composite.shouldEncodeElementDefault(desc, 4) || value.authApp != null) {
      composite.encodeNullableSerializableElement(desc, 4, StringSerializer, value.authApp)
    }
    if (composite.shouldEncodeElementDefault(desc, 5) || value.channel != null) {
      composite.encodeNullableSerializableElement(desc, 5, StringSerializer, value.channel)
    }
    if (composite.shouldEncodeElementDefault(desc, 6) || value.personalView != null) {
      composite.encodeNullableSerializableElement(desc, 6, StringSerializer, value.personalView)
    }
    // eventCategory is written on every call, even when it is null, with no default check.
    composite.encodeNullableSerializableElement(desc, 7, StringSerializer, value.eventCategory)
    // eventName is left out when it equals "SID Login Show", unless defaults are requested. Output
    // written this way depends on the decoder side supplying that value.
    if (composite.shouldEncodeElementDefault(desc, 8) || value.eventName != "SID Login Show") {
      composite.encodeStringElement(desc, 8, value.eventName)
    }
    composite.endStructure(desc)
  }
}

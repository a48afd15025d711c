/*
 * Converts ErrorEvent to and from any kotlinx.serialization format by walking its eleven elements
 * by index. The descriptor fixes each element's serial name and whether it is optional, and
 * childSerializers gives the matching serializer for each index. deserialize reads elements in
 * whatever order the decoder yields them and records one bit per index it sees. serialize writes
 * them in index order and skips some nullable or defaulted fields. Indices must stay in step
 * across all four places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ErrorEventSerializer : GeneratedSerializer<ErrorEvent> {
  override val descriptor: SerialDescriptor

  init {
    // The second addElement argument is the optional flag: only event_type and error_type are
    // marked required, and the order of these calls defines the indices used below.
    descriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.ErrorEvent", this, 11).apply {
      addElement("auth_type", true)
      addElement("type_front", true)
      addElement("event_type", false)
      addElement("error_type", false)
      addElement("channel", true)
      addElement("logUid", true)
      addElement("partnerName", true)
      addElement("sdkVersion", true)
      addElement("clientId", true)
      addElement("event_category", true)
      addElement("eventName", true)
    }
  }

  /**
   * Order matches the descriptor indices: 0–2 and 10 are non-null strings and 3–9 are nullable, so
   * error_type is required yet may be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer: KSerializer<String> = String.serializer()
    return arrayOf(
        stringSerializer,
        stringSerializer,
        stringSerializer,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer,
      )
  }

  override fun deserialize(decoder: Decoder): ErrorEvent {
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    var authType: String? = null
    var typeFront: String? = null
    var eventType: String? = null
    var errorType: String? = null
    var channel: String? = null
    var logUid: String? = null
    var partnerName: String? = null
    var sdkVersion: String? = null
    var clientId: String? = null
    var eventCategory: String? = null
    var eventName: String? = null
    var decoding: Boolean = true
    // Bit n is set when element n is decoded; for example, input with event_type, error_type and
    // eventName yields 4 or 8 or 1024 = 1036.
    var seenMask: Int = 0
    while (decoding) {
      // Elements arrive in input order, not index order, and -1 signals the end of the structure.
      val index: Int = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          decoding = false
        }
        0 -> {
          authType = input.decodeStringElement(descriptor, 0)
          seenMask = (seenMask or 1)
        }
        1 -> {
          typeFront = input.decodeStringElement(descriptor, 1)
          seenMask = (seenMask or 2)
        }
        2 -> {
          eventType = input.decodeStringElement(descriptor, 2)
          seenMask = (seenMask or 4)
        }
        3 -> {
          // Nullable elements use the nullable decoding path, with the current value passed as
          // previousValue; an explicit null decodes to null but still sets the bit.
          errorType = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), errorType)
          seenMask = (seenMask or 8)
        }
        4 -> {
          channel = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), channel)
          seenMask = (seenMask or 16)
        }
        5 -> {
          logUid = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), logUid)
          seenMask = (seenMask or 32)
        }
        6 -> {
          partnerName = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), partnerName)
          seenMask = (seenMask or 64)
        }
        7 -> {
          sdkVersion = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), sdkVersion)
          seenMask = (seenMask or 128)
        }
        8 -> {
          clientId = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), clientId)
          seenMask = (seenMask or 256)
        }
        9 -> {
          eventCategory = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), eventCategory)
          seenMask = (seenMask or 512)
        }
        10 -> {
          eventName = input.decodeStringElement(descriptor, 10)
          seenMask = (seenMask or 1024)
        }
        else -> {
          // Any index outside 0–10, other than -1, fails decoding instead of being skipped.
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // seenMask goes in as the first constructor argument and the trailing null fills the last
    // parameter; fields never seen stay null here.
    return ErrorEvent(seenMask, authType, typeFront, eventType, errorType, channel, logUid, partnerName, sdkVersion, clientId, eventCategory, eventName, null)
  }

  override fun serialize(encoder: Encoder, value: ErrorEvent) {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    // Elements 0–3 and 9 are always written, even when null or marked optional.
    output.encodeStringElement(descriptor, 0, value.authType)
    output.encodeStringElement(descriptor, 1, value.typeFront)
    output.encodeStringElement(descriptor, 2, value.eventType)
    output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.errorType)
    // Elements 4–8 are left out when null unless the format asks for defaults to be encoded; for
    // example, a null channel is skipped by default.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.channel != null) {
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.channel)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.logUid != null) {
      output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.logUid)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.partnerName != null) {
      output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.partnerName)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.sdkVersion != null) {
      output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.sdkVersion)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.clientId != null) {
      output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.clientId)
    }
    output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.eventCategory)
    // Index 10 takes its value from the screen property and is left out when that equals
    // "SID_Error screen", unless defaults are requested.
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.screen != "SID_Error screen") {
      output.encodeStringElement(descriptor, 10, value.screen)
    }
    output.endStructure(descriptor)
  }

  /**
   * ErrorEvent has no type parameters, so there are none to report.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }
}

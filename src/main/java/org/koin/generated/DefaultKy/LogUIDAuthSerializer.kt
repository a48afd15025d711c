/*
 * Reads and writes the LogUIDAuth analytics event with kotlinx.serialization, using internal
 * library types, hence the file-level suppressions and opt-in. The descriptor built in init fixes
 * ten element names at indices 0 to 9. childSerializers, deserialize and serialize all rely on
 * those indices and on the nullability split: elements 0, 1 and 9 are plain String, the rest
 * nullable String. deserialize collects the values and a presence mask and passes both to the
 * LogUIDAuth constructor. serialize always writes elements 0 to 2 and writes the rest only when
 * they differ from their defaults or the format asks for defaults.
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

public object LogUIDAuthSerializer : GeneratedSerializer<LogUIDAuth> {
  @JvmField
  internal val pluginDescriptor: PluginGeneratedSerialDescriptor

  init {
    // Serial names differ from property names: index 0 "auth_type" holds authType, 7 "logUid"
    // holds logUID, 8 "auth_loguid" holds authLogUID, and 9 "eventName" holds logUidTag. Every
    // element is added as optional, so input may omit any of them.
    val elements = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.LogUIDAuth", this, 10)
    elements.addElement("auth_type", true)
    elements.addElement("type_front", true)
    elements.addElement("event_category", true)
    elements.addElement("channel", true)
    elements.addElement("partnerName", true)
    elements.addElement("sdkVersion", true)
    elements.addElement("clientId", true)
    elements.addElement("logUid", true)
    elements.addElement("auth_loguid", true)
    elements.addElement("eventName", true)
    pluginDescriptor = elements
  }

  override val descriptor: SerialDescriptor get() = pluginDescriptor

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Entry n is the serializer for element n, so reordering either this array or the addElement
   * calls breaks the match.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val string = String.serializer()
    return arrayOf<KSerializer<*>>(
      string, string, string.nullable, string.nullable, string.nullable, string.nullable, string.nullable,
      string.nullable, string.nullable, string
    )
  }

  override fun deserialize(decoder: Decoder): LogUIDAuth {
    val descriptor = pluginDescriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var authType: String? = null
    var typeFront: String? = null
    var eventCategory: String? = null
    var channel: String? = null
    var partnerName: String? = null
    var sdkVersion: String? = null
    var clientId: String? = null
    var logUID: String? = null
    var authLogUID: String? = null
    var logUidTag: String? = null
    // bit n of seenMask marks element n as read
    var seenMask = 0
    var reading = true
    while (reading) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      // decodeElementIndex returns CompositeDecoder.DECODE_DONE (-1) when no elements remain, and
      // an index outside 0..9 throws UnknownFieldException. A repeated key overwrites its
      // variable.
      when (index) {
        -1 -> reading = false
        0 -> {
          authType = compositeDecoder.decodeStringElement(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          typeFront = compositeDecoder.decodeStringElement(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          // The current value is passed as previousValue, so for a repeated key the decoder
          // receives the earlier read.
          eventCategory = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), eventCategory)
          seenMask = seenMask or 4
        }
        3 -> {
          channel = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel)
          seenMask = seenMask or 8
        }
        4 -> {
          partnerName = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), partnerName)
          seenMask = seenMask or 0x10
        }
        5 -> {
          sdkVersion = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), sdkVersion)
          seenMask = seenMask or 0x20
        }
        6 -> {
          clientId = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), clientId)
          seenMask = seenMask or 0x40
        }
        7 -> {
          logUID = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), logUID)
          seenMask = seenMask or 0x80
        }
        8 -> {
          authLogUID = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), authLogUID)
          seenMask = seenMask or 0x100
        }
        9 -> {
          logUidTag = compositeDecoder.decodeStringElement(descriptor, 9)
          seenMask = seenMask or 0x200
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Omitted elements stay null with their bit clear. Example: input holding only auth_type and
    // logUid yields seenMask 1 or 0x80 = 0x81 (129), and the other eight values arrive as null.
    return LogUIDAuth(
      seenMask, authType, typeFront, eventCategory, channel, partnerName, sdkVersion, clientId, logUID, authLogUID,
      logUidTag
    )
  }

  override fun serialize(encoder: Encoder, value: LogUIDAuth) {
    val auth = value as LogUIDAuth
    val descriptor = pluginDescriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Elements 0 and 1 go through encodeStringElement, and element 2 is written even when null, so
    // all three appear in every output whatever the format's default setting.
    compositeEncoder.encodeStringElement(descriptor, 0, auth.authType)
    compositeEncoder.encodeStringElement(descriptor, 1, auth.typeFront)
    val string = String.serializer()
    compositeEncoder.encodeNullableSerializableElement(descriptor, 2, string, auth.eventCategory)
    // shouldEncodeElementDefault reflects the format's setting for defaults, such as Json's
    // encodeDefaults. When it returns false, a null element among 3 to 8 is left out.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || auth.channel != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, string, auth.channel)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || auth.partnerName != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, string, auth.partnerName)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || auth.sdkVersion != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, string, auth.sdkVersion)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || auth.clientId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, string, auth.clientId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || auth.logUID != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, string, auth.logUID)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || auth.authLogUID != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, string, auth.authLogUID)
    }

    // logUidTag is compared to the literal "SID_Auth log uid" rather than to null. With defaults
    // off, that exact value is omitted and any other value is written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || auth.logUidTag != "SID_Auth log uid") {
      compositeEncoder.encodeStringElement(descriptor, 9, auth.logUidTag)
    }

    compositeEncoder.endStructure(descriptor)
  }
}

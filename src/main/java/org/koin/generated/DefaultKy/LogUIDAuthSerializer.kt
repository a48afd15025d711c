// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes LogUIDAuth with 10 elements indexed in registration order. The order must match
 * childSerializers, deserialize and serialize.
 */
public object LogUIDAuthSerializer : GeneratedSerializer {
  @JvmField
  public val pluginDescriptor: PluginGeneratedSerialDescriptor

  init {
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

  override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor = pluginDescriptor

  override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer> = EMPTY_SERIALIZER_ARRAY

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer> {
    val string = String.serializer()
    // Indices 0, 1 and 9 use the plain string serializer and are read with j. The other indices
    // are passed through ze.a_2.a and read with u.
    return arrayOf<kotlinx.serialization.KSerializer>(
      string, string, ze.a_2.a(string), ze.a_2.a(string), ze.a_2.a(string), ze.a_2.a(string), ze.a_2.a(string),
      ze.a_2.a(string), ze.a_2.a(string), string
    )
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Any {
    val descriptor = pluginDescriptor
    val compositeDecoder = decoder.b(descriptor)
    // Any element missing from the input leaves its local null.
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
      val index = compositeDecoder.i(descriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          authType = compositeDecoder.j(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          typeFront = compositeDecoder.j(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          eventCategory = compositeDecoder.u(descriptor, 2, String.serializer(), eventCategory)
          seenMask = seenMask or 4
        }
        3 -> {
          channel = compositeDecoder.u(descriptor, 3, String.serializer(), channel)
          seenMask = seenMask or 8
        }
        4 -> {
          partnerName = compositeDecoder.u(descriptor, 4, String.serializer(), partnerName)
          seenMask = seenMask or 0x10
        }
        5 -> {
          sdkVersion = compositeDecoder.u(descriptor, 5, String.serializer(), sdkVersion)
          seenMask = seenMask or 0x20
        }
        6 -> {
          clientId = compositeDecoder.u(descriptor, 6, String.serializer(), clientId)
          seenMask = seenMask or 0x40
        }
        7 -> {
          logUID = compositeDecoder.u(descriptor, 7, String.serializer(), logUID)
          seenMask = seenMask or 0x80
        }
        8 -> {
          authLogUID = compositeDecoder.u(descriptor, 8, String.serializer(), authLogUID)
          seenMask = seenMask or 0x100
        }
        9 -> {
          logUidTag = compositeDecoder.j(descriptor, 9)
          seenMask = seenMask or 0x200
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    compositeDecoder.a(descriptor)
    // If only auth_type and eventName were read, seenMask is 0x1 or 0x200 = 0x201.
    return LogUIDAuth(
      seenMask, authType, typeFront, eventCategory, channel, partnerName, sdkVersion, clientId, logUID, authLogUID,
      logUidTag
    )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Any) {
    // Any value that is not a LogUIDAuth fails this cast with ClassCastException.
    val auth = value as LogUIDAuth
    val descriptor = pluginDescriptor
    val compositeEncoder = encoder.b(descriptor)
    // Indices 0, 1 and 2 are written unconditionally, so eventCategory is written even when it is
    // null.
    compositeEncoder.s(descriptor, 0, auth.authType)
    compositeEncoder.s(descriptor, 1, auth.typeFront)
    val string = String.serializer()
    compositeEncoder.k(descriptor, 2, string, auth.eventCategory)
    if (compositeEncoder.x(descriptor) || auth.channel != null) {
      compositeEncoder.k(descriptor, 3, string, auth.channel)
    }

    if (compositeEncoder.x(descriptor) || auth.partnerName != null) {
      compositeEncoder.k(descriptor, 4, string, auth.partnerName)
    }

    if (compositeEncoder.x(descriptor) || auth.sdkVersion != null) {
      compositeEncoder.k(descriptor, 5, string, auth.sdkVersion)
    }

    if (compositeEncoder.x(descriptor) || auth.clientId != null) {
      compositeEncoder.k(descriptor, 6, string, auth.clientId)
    }

    if (compositeEncoder.x(descriptor) || auth.logUID != null) {
      compositeEncoder.k(descriptor, 7, string, auth.logUID)
    }

    if (compositeEncoder.x(descriptor) || auth.authLogUID != null) {
      compositeEncoder.k(descriptor, 8, string, auth.authLogUID)
    }

    // eventName is left out when it equals "SID_Auth log uid" and the encoder's check is false.
    if (compositeEncoder.x(descriptor) || auth.logUidTag != "SID_Auth log uid") {
      compositeEncoder.s(descriptor, 9, auth.logUidTag)
    }

    compositeEncoder.a(descriptor)
  }
}

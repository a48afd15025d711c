package org.koin.generated.DefaultKy

/**
 * Serializes LogUIDAuth with 10 elements indexed in registration order. The order must match
 * childSerializers, deserialize and serialize.
 */
public object LogUIDAuthSerializer : Ce.D_2 {
  @JvmField
  public val pluginDescriptor: Ce.g0_2

  init {
    val elements = Ce.g0_2("sid.sdk.global.analytics.models.AnalyticModels.LogUIDAuth", this, 10)
    elements.j("auth_type", true)
    elements.j("type_front", true)
    elements.j("event_category", true)
    elements.j("channel", true)
    elements.j("partnerName", true)
    elements.j("sdkVersion", true)
    elements.j("clientId", true)
    elements.j("logUid", true)
    elements.j("auth_loguid", true)
    elements.j("eventName", true)
    pluginDescriptor = elements
  }

  override fun getDescriptor(): Ae.f_2 = pluginDescriptor

  override fun typeParametersSerializers(): Array<ye.a_2> = Ce.h0_2.a

  override fun childSerializers(): Array<ye.a_2> {
    val string = Ce.s0_2.a
    // Indices 0, 1 and 9 use the plain string serializer and are read with j. The other indices
    // are passed through ze.a_2.a and read with u.
    return arrayOf<ye.a_2>(
      string, string, ze.a_2.a(string), ze.a_2.a(string), ze.a_2.a(string), ze.a_2.a(string), ze.a_2.a(string),
      ze.a_2.a(string), ze.a_2.a(string), string
    )
  }

  override fun deserialize(decoder: Be.c_2): Any {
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
          eventCategory = compositeDecoder.u(descriptor, 2, Ce.s0_2.a, eventCategory)
          seenMask = seenMask or 4
        }
        3 -> {
          channel = compositeDecoder.u(descriptor, 3, Ce.s0_2.a, channel)
          seenMask = seenMask or 8
        }
        4 -> {
          partnerName = compositeDecoder.u(descriptor, 4, Ce.s0_2.a, partnerName)
          seenMask = seenMask or 0x10
        }
        5 -> {
          sdkVersion = compositeDecoder.u(descriptor, 5, Ce.s0_2.a, sdkVersion)
          seenMask = seenMask or 0x20
        }
        6 -> {
          clientId = compositeDecoder.u(descriptor, 6, Ce.s0_2.a, clientId)
          seenMask = seenMask or 0x40
        }
        7 -> {
          logUID = compositeDecoder.u(descriptor, 7, Ce.s0_2.a, logUID)
          seenMask = seenMask or 0x80
        }
        8 -> {
          authLogUID = compositeDecoder.u(descriptor, 8, Ce.s0_2.a, authLogUID)
          seenMask = seenMask or 0x100
        }
        9 -> {
          logUidTag = compositeDecoder.j(descriptor, 9)
          seenMask = seenMask or 0x200
        }
        else -> throw ye.f_2(index)
      }
    }
    compositeDecoder.a(descriptor)
    // If only auth_type and eventName were read, seenMask is 0x1 or 0x200 = 0x201.
    return LogUIDAuth(
      seenMask, authType, typeFront, eventCategory, channel, partnerName, sdkVersion, clientId, logUID, authLogUID,
      logUidTag
    )
  }

  override fun serialize(encoder: Be.d_2, value: Any) {
    // Any value that is not a LogUIDAuth fails this cast with ClassCastException.
    val auth = value as LogUIDAuth
    val descriptor = pluginDescriptor
    val compositeEncoder = encoder.b(descriptor)
    // Indices 0, 1 and 2 are written unconditionally, so eventCategory is written even when it is
    // null.
    compositeEncoder.s(descriptor, 0, auth.authType)
    compositeEncoder.s(descriptor, 1, auth.typeFront)
    val string = Ce.s0_2.a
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

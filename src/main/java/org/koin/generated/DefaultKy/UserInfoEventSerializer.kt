package org.koin.generated.DefaultKy

internal object UserInfoEventSerializer : Ce.D_2 {
			/**
			 * Fifteen elements whose order fixes the indices read and written below; only
			 * event_type is flagged false, the rest true.
			 */
			private val serialDescriptor: Ce.g0_2 = Ce.g0_2("sid.sdk.global.analytics.models.AnalyticModels.UserInfoEvent", this,15).apply {
			  j("auth_type", true)
				j("type_front", true)
				j("event_type", false)
				j("channel", true)
				j("logUid", true)
				j("partnerName", true)
				j("sdkVersion", true)
				j("clientId", true)
				j("widget_content", true)
				j("widget_name", true)
				j("widget_type", true)
				j("avatar", true)
				j("element_name", true)
				j("event_category", true)
				j("eventName", true)
			}
    /**
     * Indices 0–2 and 14 use the plain string serializer and 3–13 the ze.a_2.a wrapper, matching
     * how each is read below.
     */
    override fun childSerializers(): Array<ye.a_2> = arrayOf<ye.a_2>(
Ce.s0_2.a,
Ce.s0_2.a,
Ce.s0_2.a,
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
ze.a_2.a(Ce.s0_2.a),
Ce.s0_2.a
      )
    /**
     * Reads elements in any order until index -1; an index outside 0–14 throws ye.f_2.
     */
    override fun deserialize(decoder: Be.c_2): UserInfoEvent {
      val descriptor = UserInfoEventSerializer.serialDescriptor
      var struct: Be.a_2 = decoder.b(descriptor)
      var authType: String? = null
      var typeFront: String? = null
			var eventType: String? = null
			var channel: String? = null
			var logUid: String? = null
			var partnerName: String? = null
			var sdkVersion: String? = null
			var clientId: String? = null
			var widgetContent: String? = null
			var widgetName: String? = null
			var widgetType: String? = null
			var avatar: String? = null
			var elementName: String? = null
			var eventCategory: String? = null
			var eventName: String? = null
      // Bit mask of the elements that were read, handed to the constructor
      var seen = 0
      var endProcessed = false
      while (!endProcessed) {
      when (val index = struct.i(descriptor)) {
        -1 -> endProcessed = true
				// Index n sets bit 1 shl n: index 3 sets 0x8, index 14 sets 0x4000, and all
				// fifteen together give 0x7FFF.
				0 -> {authType = struct.j(descriptor, 0); seen = seen or 0x1}
				1 -> {typeFront = struct.j(descriptor, 1); seen = seen or 0x2}
				2 -> {eventType = struct.j(descriptor, 2); seen = seen or 0x4}
				3 -> {channel = struct.u(descriptor, 3, Ce.s0_2.a, channel) as String?; seen = seen or 0x8}
				4 -> {logUid = struct.u(descriptor, 4, Ce.s0_2.a, logUid) as String?; seen = seen or 0x10}
				5 -> {partnerName = struct.u(descriptor, 5, Ce.s0_2.a, partnerName) as String?; seen = seen or 0x20}
				6 -> {sdkVersion = struct.u(descriptor, 6, Ce.s0_2.a, sdkVersion) as String?; seen = seen or 0x40}
				7 -> {clientId = struct.u(descriptor, 7, Ce.s0_2.a, clientId) as String?; seen = seen or 0x80}
				8 -> {widgetContent = struct.u(descriptor, 8, Ce.s0_2.a, widgetContent) as String?; seen = seen or 0x100}
				9 -> {widgetName = struct.u(descriptor, 9, Ce.s0_2.a, widgetName) as String?; seen = seen or 0x200}
				10 -> {widgetType = struct.u(descriptor, 10, Ce.s0_2.a, widgetType) as String?; seen = seen or 0x400}
				11 -> {avatar = struct.u(descriptor, 11, Ce.s0_2.a, avatar) as String?; seen = seen or 0x800}
				12 -> {elementName = struct.u(descriptor, 12, Ce.s0_2.a, elementName) as String?; seen = seen or 0x1000}
				13 -> {eventCategory = struct.u(descriptor, 13, Ce.s0_2.a, eventCategory) as String?; seen = seen or 0x2000}
				14 -> {eventName = struct.j(descriptor, 14); seen = seen or 0x4000}
        else -> throw ye.f_2(index)
            }
    			}
      // Ends the structure only after the loop has seen -1.
      struct.a(descriptor)
      // Elements never read are passed as null, and their bits stay clear in seen.
      return UserInfoEvent(seen, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion, clientId, widgetContent, widgetName, widgetType, avatar, elementName, eventCategory, eventName)
  }

  override fun getDescriptor(): Ae.f_2 = serialDescriptor

  override fun serialize(encoder: Be.d_2, value: Any?) {
      val event = value as UserInfoEvent
      val descriptor = UserInfoEventSerializer.serialDescriptor
      var struct: Be.b = encoder.b(descriptor)
      // Indices 0–2 are written every time, with no null or struct.x check.
      struct.s(descriptor, 0, event.authType)
				struct.s(descriptor, 1, event.typeFront)
				struct.s(descriptor, 2, event.eventType)
			  // Indices 3–12 are skipped when null unless struct.x returns true for this
			  // descriptor.
			  if (struct.x(descriptor) || event.channel != null) {
        struct.k(descriptor, 3, Ce.s0_2.a, event.channel)
			  }
			  if (struct.x(descriptor) || event.logUid != null) {
        struct.k(descriptor, 4, Ce.s0_2.a, event.logUid)
			  }
			  if (struct.x(descriptor) || event.partnerName != null) {
        struct.k(descriptor, 5, Ce.s0_2.a, event.partnerName)
			  }
			  if (struct.x(descriptor) || event.sdkVersion != null) {
        struct.k(descriptor, 6, Ce.s0_2.a, event.sdkVersion)
			  }
			  if (struct.x(descriptor) || event.clientId != null) {
        struct.k(descriptor, 7, Ce.s0_2.a, event.clientId)
			  }
			  if (struct.x(descriptor) || event.widgetContent != null) {
        struct.k(descriptor, 8, Ce.s0_2.a, event.widgetContent)
			  }
			  if (struct.x(descriptor) || event.widgetName != null) {
        struct.k(descriptor, 9, Ce.s0_2.a, event.widgetName)
			  }
			  if (struct.x(descriptor) || event.widgetType != null) {
        struct.k(descriptor, 10, Ce.s0_2.a, event.widgetType)
			  }
			  if (struct.x(descriptor) || event.avatar != null) {
        struct.k(descriptor, 11, Ce.s0_2.a, event.avatar)
			  }
			  if (struct.x(descriptor) || event.elementName != null) {
        struct.k(descriptor, 12, Ce.s0_2.a, event.elementName)
			  }
        struct.k(descriptor, 13, Ce.s0_2.a, event.eventCategory)
			  // eventName is left out when it equals "SID_ELK_UserInfo widget", unless struct.x
			  // returns true; index 14 is then missing on read and bit 0x4000 stays clear.
			  if (struct.x(descriptor) || event.eventName != "SID_ELK_UserInfo widget") {
        struct.s(descriptor, 14, event.eventName)
			  }
      struct.a(descriptor)
    }

    override fun typeParametersSerializers(): Array<ye.a_2> = Ce.h0_2.a
		}

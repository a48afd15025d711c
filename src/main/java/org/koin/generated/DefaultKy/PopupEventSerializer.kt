package org.koin.generated.DefaultKy

import Ce.D_2

object PopupEventSerializer : D_2<PopupEvent> {
    /**
     * Element names are registered in index order 0 to 10; the indices in childSerializers,
     * deserialize and serialize must stay aligned with this list.
     */
    override val descriptor: Ae.f_2 = Ce.g0_2("sid.sdk.global.analytics.models.AnalyticModels.PopupEvent", this, 11).apply {
        j("auth_type",      true)
        j("type_front",     true)
        j("event_type",     false)
        j("channel",        true)
        j("logUid",         true)
        j("partnerName",    true)
        j("sdkVersion",     true)
        j("clientId",       true)
        j("value",          true)
        j("event_category", true)
        j("eventName",      true)
    }

    override fun childSerializers(): Array<ye.a_2<*>> {
        val str = Ce.s0_2.a
        // Positions match descriptor indices: 0, 1, 2 and 10 use str directly, while 3 to 9 are
        // wrapped in ze.a_2.a.
        return arrayOf(str, str, str, ze.a_2.a(str), ze.a_2.a(str), ze.a_2.a(str), ze.a_2.a(str), ze.a_2.a(str), ze.a_2.a(str), ze.a_2.a(str), str)
    }

    override fun deserialize(decoder: Be.c_2): PopupEvent {
        val i = decoder.b(descriptor)
        var authType: String? = null; var typeFront: String? = null
        var eventType: String? = null; var channel: String? = null
        var logUid: String? = null; var partnerName: String? = null
        var sdkVersion: String? = null; var clientId: String? = null
        var value: String? = null; var eventCategory: String? = null
        var eventName: String? = null
        // Bit n is set when index n was read, for example indices 2 and 10 give 0x404. The
        // constructor receives this mask.
        var flags = 0; var loop = true
        while (loop) {
            when (val idx = i.i(descriptor)) {
                -1   -> loop = false
                0    -> { authType = i.j(descriptor, 0);           flags = flags or 0x001 }
                1    -> { typeFront = i.j(descriptor, 1);    flags = flags or 0x002 }
                2    -> { eventType = i.j(descriptor, 2);         flags = flags or 0x004 }
                // Indices 3 to 9 pass the value already held, so a repeated index receives the
                // earlier result.
                3    -> { channel = i.u(descriptor, 3, Ce.s0_2.a, channel);  flags = flags or 0x008 }
                4    -> { logUid = i.u(descriptor, 4, Ce.s0_2.a, logUid);     flags = flags or 0x010 }
                5    -> { partnerName = i.u(descriptor, 5, Ce.s0_2.a, partnerName); flags = flags or 0x020 }
                6    -> { sdkVersion = i.u(descriptor, 6, Ce.s0_2.a, sdkVersion);  flags = flags or 0x040 }
                7    -> { clientId = i.u(descriptor, 7, Ce.s0_2.a, clientId);     flags = flags or 0x080 }
                8    -> { value = i.u(descriptor, 8, Ce.s0_2.a, value);        flags = flags or 0x100 }
                9    -> { eventCategory = i.u(descriptor, 9, Ce.s0_2.a, eventCategory); flags = flags or 0x200 }
                10   -> { eventName = i.j(descriptor, 10);        flags = flags or 0x400 }
                else -> throw ye.f_2(idx)
            }
        }
        i.a(descriptor)
        return PopupEvent(flags, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion, clientId, value, eventCategory, eventName)
    }

    override fun serialize(encoder: Be.d_2, value: PopupEvent) {
        val s = encoder.b(descriptor)
        s.s(descriptor, 0, value.authType); s.s(descriptor, 1, value.typeFront); s.s(descriptor, 2, value.eventType)
        // Indices 3 to 8 are skipped when null unless s.x returns true.
        if (s.x(descriptor) || value.channel      != null) s.k(descriptor, 3,  Ce.s0_2.a, value.channel)
        if (s.x(descriptor) || value.logUid       != null) s.k(descriptor, 4,  Ce.s0_2.a, value.logUid)
        if (s.x(descriptor) || value.partnerName  != null) s.k(descriptor, 5,  Ce.s0_2.a, value.partnerName)
        if (s.x(descriptor) || value.sdkVersion   != null) s.k(descriptor, 6,  Ce.s0_2.a, value.sdkVersion)
        if (s.x(descriptor) || value.clientId     != null) s.k(descriptor, 7,  Ce.s0_2.a, value.clientId)
        if (s.x(descriptor) || value.value        != null) s.k(descriptor, 8,  Ce.s0_2.a, value.value)
        // Index 9 is written every time, even when null.
        s.k(descriptor, 9, Ce.s0_2.a, value.eventCategory)
        // An eventName equal to this literal is left out unless s.x returns true.
        if (s.x(descriptor) || value.eventName != "SID_ELK_Popup screen") {
            s.s(descriptor, 10, value.eventName)
        }
        s.a(descriptor)
    }

    override fun typeParametersSerializers(): Array<ye.a_2<*>> = Ce.h0_2.a
}

package org.koin.generated.DefaultKy

/**
 * Serializer for OtherAuthModel. The 11 names are registered in the same index order that
 * deserialize and serialize use, so moving one element means changing all three places.
 */
object OtherAuthSerializer : Ce.D_2<OtherAuthModel> {
    override val descriptor: Ae.f_2 = Ce.g0_2("sid.sdk.global.analytics.models.AnalyticModels.OtherAuth", this, 11).apply {
        j("sdkVersion", true)
        j("clientId", true)
        j("partnerName", true)
        j("logUid", true)
        j("authApp", true)
        j("channel", true)
        j("authService", true)
        j("successAuth", true)
        j("isUserNew", true)
        j("event_category", true)
        j("eventName", true)
    }
    /**
     * Entries 0 to 9 are wrapped by ze.a_2.a, and entry 10 uses the plain string serializer. This
     * matches deserialize, which reads index 10 with b.j instead of b.u.
     */
    override fun childSerializers(): Array<ye.a_2<*>> {
        val stringSerializer = Ce.s0_2.a
        return arrayOf(
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            ze.a_2.a(stringSerializer),
            stringSerializer
        )
    }
    override fun deserialize(decoder: Be.c_2): OtherAuthModel {
        val b = decoder.b(descriptor)
        var sdkVersion: String? = null
        var clientId: String? = null
        var partnerName: String? = null
        var logUid: String? = null
        var authApp: String? = null
        var channel: String? = null
        var authService: String? = null
        var successAuth: String? = null
        var isUserNew: String? = null
        var eventCategory: String? = null
        var authType: String? = null
        var done = false
        // Bit i is set when element i is read. For example, index 3 sets 8 and index 10 sets 1024,
        // so reading all 11 elements gives 2047. The model receives this value as seen1.
        var seenFields = 0
        while (!done) {
            // The loop ends only when the decoder returns -1. Any index outside 0..10 throws
            // ye.f_2.
            val elementIndex = b.i(descriptor)
            when (elementIndex) {
                -1 -> {
                    done = true
                }
                0 -> {
                    sdkVersion = b.u(descriptor, 0, Ce.s0_2.a, sdkVersion)
                    seenFields = seenFields or 1
                }
                1 -> {
                    clientId = b.u(descriptor, 1, Ce.s0_2.a, clientId)
                    seenFields = seenFields or 2
                }
                2 -> {
                    partnerName = b.u(descriptor, 2, Ce.s0_2.a, partnerName)
                    seenFields = seenFields or 4
                }
                3 -> {
                    logUid = b.u(descriptor, 3, Ce.s0_2.a, logUid)
                    seenFields = seenFields or 8
                }
                4 -> {
                    authApp = b.u(descriptor, 4, Ce.s0_2.a, authApp)
                    seenFields = seenFields or 16
                }
                5 -> {
                    channel = b.u(descriptor, 5, Ce.s0_2.a, channel)
                    seenFields = seenFields or 32
                }
                6 -> {
                    authService = b.u(descriptor, 6, Ce.s0_2.a, authService)
                    seenFields = seenFields or 64
                }
                7 -> {
                    successAuth = b.u(descriptor, 7, Ce.s0_2.a, successAuth)
                    seenFields = seenFields or 128
                }
                8 -> {
                    isUserNew = b.u(descriptor, 8, Ce.s0_2.a, isUserNew)
                    seenFields = seenFields or 256
                }
                9 -> {
                    eventCategory = b.u(descriptor, 9, Ce.s0_2.a, eventCategory)
                    seenFields = seenFields or 512
                }
                10 -> {
                    authType = b.j(descriptor, 10)
                    seenFields = seenFields or 1024
                }
                else -> throw ye.f_2(elementIndex)
            }
        }
        // The structure is closed after the loop ends and before the model is built.
        b.a(descriptor)
        return OtherAuthModel(
            seen1 = seenFields,
            sdkVersion = sdkVersion,
            clientId = clientId,
            partnerName = partnerName,
            logUid = logUid,
            authApp = authApp,
            channel = channel,
            authService = authService,
            successAuth = successAuth,
            isUserNew = isUserNew,
            eventCategory = eventCategory,
            authType = authType
        )
    }
    override fun serialize(encoder: Be.d_2, value: OtherAuthModel) {
        val c = encoder.b(descriptor)
        // The nullable fields 0 to 8 are written only when c.x(descriptor) is true or the value is
        // non-null. Otherwise a null field is left out.
        if (c.x(descriptor) || value.sdkVersion != null) {
            c.k(descriptor, 0, Ce.s0_2.a, value.sdkVersion)
        }
        if (c.x(descriptor) || value.clientId != null) {
            c.k(descriptor, 1, Ce.s0_2.a, value.clientId)
        }
        if (c.x(descriptor) || value.partnerName != null) {
            c.k(descriptor, 2, Ce.s0_2.a, value.partnerName)
        }
        if (c.x(descriptor) || value.logUid != null) {
            c.k(descriptor, 3, Ce.s0_2.a, value.logUid)
        }
        if (c.x(descriptor) || value.authApp != null) {
            c.k(descriptor, 4, Ce.s0_2.a, value.authApp)
        }
        if (c.x(descriptor) || value.channel != null) {
            c.k(descriptor, 5, Ce.s0_2.a, value.channel)
        }
        if (c.x(descriptor) || value.authService != null) {
            c.k(descriptor, 6, Ce.s0_2.a, value.authService)
        }
        if (c.x(descriptor) || value.successAuth != null) {
            c.k(descriptor, 7, Ce.s0_2.a, value.successAuth)
        }
        if (c.x(descriptor) || value.isUserNew != null) {
            c.k(descriptor, 8, Ce.s0_2.a, value.isUserNew)
        }
        // eventCategory has no such check, so it is written even when null.
        c.k(descriptor, 9, Ce.s0_2.a, value.eventCategory)
        // authType is left out when it equals "Other Authorization", unless c.x(descriptor) is
        // true.
        if (c.x(descriptor) || value.authType != "Other Authorization") {
            c.s(descriptor, 10, value.authType)
        }
        c.a(descriptor)
    }
    override fun typeParametersSerializers(): Array<ye.a_2<*>> = Ce.h0_2.a
}

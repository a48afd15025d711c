/*
 * Sends analytics events for an auth flow through ClickEventTracker: a button click, an auth
 * outcome and a web view failure. The first two read partner id, session id, stand key and the
 * initialized flag from the two RAM storages at call time. They also pick one of two encoded
 * strings by FeatureFlags and pass it through EncodingUtils.decodeBase64Safe to fill the event
 * type. The web view error event instead uses fixed sid, type and event values and sends no
 * session id. Nothing is stored between calls, so each event reflects storage as it is at that
 * moment.
 */
package org.koin.generated.DefaultKy

import je.o_2
import sid.sdk.global.models.TypeAuthModel

class AuthReporter(
    private val analyticCollector: ClickEventTracker,
    private val generalRamStorage: RamStorage,
    private val authRamStorage: AuthRamStorage
) {
    /**
     * A null type sends success as null.
     */
    fun reportButtonClick(type: TypeAuthModel?) {
        val partnerId = generalRamStorage.partnerId
        val packageId = getPackageId()
        val sessionId = authRamStorage.sessionId
        // When FeatureFlags.isEnabled() is true, takeIf yields null and the elvis falls back to
        // the second string; otherwise the first is used.
        val app = "626d39755a513d3d".takeIf { !FeatureFlags.isEnabled() } ?: "63324a7662413d3d"
        val appDecode = EncodingUtils.decodeBase64Safe(app)
        val standKey = generalRamStorage.standKey
        // The flag is sent as the string "1" or "0", not as a Boolean.
        val initialized = if (generalRamStorage.initialized) "1" else "0"

        analyticCollector.track(
            data = ButtonClick(
                version = "android_1.8.15",
                partnerId = partnerId,
                appsUid = packageId,
                sessionId = sessionId,
                type = appDecode,
                standKey = standKey,
                initialized = initialized,
                success = type?.type,
                event = "BUTTON"
            )
        )
    }

    fun reportAuthResult(error: String? = null) {
        val partnerId = generalRamStorage.partnerId
        val packageId = getPackageId()
        val sessionId = authRamStorage.sessionId
        val app = "626d39755a513d3d".takeIf { !FeatureFlags.isEnabled() } ?: "63324a7662413d3d"
        val appDecode = EncodingUtils.decodeBase64Safe(app)

        val standKey = generalRamStorage.standKey
        val initialized = if (generalRamStorage.initialized) "1" else "0"

        // A null error gives "success"; a non-null error gives "fail" only when o_2.r0(error)
        // returns false.
        val status = if (error != null && !o_2.r0(error)) "fail" else "success"

        analyticCollector.track(
            data = AuthResult(
                version = "android_1.8.15",
                partnerId = partnerId,
                appsUid = packageId,
                sessionId = sessionId,
                type = appDecode,
                standKey = standKey,
                initialized = initialized,
                status = status,
                error = error,
                event = "AUTH"
            )
        )
    }

    /**
     * It never reads authRamStorage, so the event has no session id.
     */
    fun reportWebViewError(description: String? = null, isTimeout: Boolean = false) {
        val sid = "SID"
        val type = "app"
        val event = "AUTH"
        val standKey = generalRamStorage.standKey
        val appsUid = getPackageId()
        val version = "android_1.8.15"
        val partnerId = generalRamStorage.partnerId

        analyticCollector.track(
            data = WebViewErrorForAuth(
                sid = sid,
                type = type,
                event = event,
                standKey = standKey,
                appsUid = appsUid,
                version = version,
                partnerId = partnerId,
                desc = description,
                timeout = isTimeout
            )
        )
    }
}

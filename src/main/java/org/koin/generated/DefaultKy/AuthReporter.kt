/*
 * Builds analytics events for the auth flow and hands each one to the injected ClickEventTracker.
 * Each report method reads the partner id from RamStorage, the top-level packageId, and the stand
 * key from the same storage seen as StandStorage. The button and result reports also add a session
 * id and an app value that depends on a feature flag. Values are read at call time, so each event
 * reflects storage as it is when the method runs.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.TypeAuthModel

/**
 * The casts inside the methods need generalRamStorage to be a StandStorage and authRamStorage to
 * be a SidAuthStateHolder at runtime; otherwise the first report throws ClassCastException.
 */
class AuthReporter(
    private val analyticCollector: ClickEventTracker,
    private val generalRamStorage: RamStorage,
    private val authRamStorage: AuthRamStorage
) {
    fun reportButtonClick(type: TypeAuthModel?) {
        val partnerId = generalRamStorage.getPartnerId()
        val packageId = org.koin.generated.DefaultKy.packageId
        val sessionId = (authRamStorage as SidAuthStateHolder).sessionId
        // When FeatureFlags2.enabled is false, takeIf keeps the first literal; when it is true,
        // takeIf yields null and the elvis operator picks the second literal.
        val app = "626d39755a513d3d".takeIf { !FeatureFlags2.enabled } ?: "63324a7662413d3d"
        val appDecode = EncodingUtils.decodeBase64Safe(app)
        val standKey = (generalRamStorage as StandStorage).standKey
        // The flag is sent as text, "1" for true and "0" for false.
        val initialized = if ((generalRamStorage as StandStorage).initialized) "1" else "0"

        analyticCollector.track(
            ButtonClick(
                "android_1.8.15",
                partnerId,
                packageId,
                sessionId,
                appDecode,
                standKey,
                initialized,
                type?.name,
                "BUTTON"
            )
        )
    }

    fun reportAuthResult(error: String? = null) {
        val partnerId = generalRamStorage.getPartnerId()
        val packageId = org.koin.generated.DefaultKy.packageId
        val sessionId = (authRamStorage as SidAuthStateHolder).sessionId
        val app = "626d39755a513d3d".takeIf { !FeatureFlags2.enabled } ?: "63324a7662413d3d"
        val appDecode = EncodingUtils.decodeBase64Safe(app)

        val standKey = (generalRamStorage as StandStorage).standKey
        val initialized = if ((generalRamStorage as StandStorage).initialized) "1" else "0"

        // A null error always reports success; a non-null error reports fail only when it is not
        // blank.
        val status = if (error != null && !error.isBlank()) "fail" else "success"

        analyticCollector.track(
            AuthResult(
                "android_1.8.15",
                partnerId,
                packageId,
                sessionId,
                appDecode,
                standKey,
                initialized,
                status,
                error,
                "AUTH"
            )
        )
    }

    /**
     * Unlike the other reports, this one sends no session id and uses fixed sid, type and event
     * tags. It passes isTimeout through unchanged, and both parameters have defaults, so it can be
     * called with no arguments.
     */
    fun reportWebViewError(description: String? = null, isTimeout: Boolean = false) {
        val sid = "SID"
        val type = "app"
        val event = "AUTH"
        val standKey = (generalRamStorage as StandStorage).standKey
        val appsUid = org.koin.generated.DefaultKy.packageId
        val version = "android_1.8.15"
        val partnerId = generalRamStorage.getPartnerId()

        analyticCollector.track(
            WebViewErrorForAuth(
                sid,
                type,
                event,
                standKey,
                appsUid,
                version,
                partnerId,
                description,
                isTimeout
            )
        )
    }
}

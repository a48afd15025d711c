/*
 * Sends named analytics events to Firebase Analytics and mirrors each one to the Matomo tracker
 * held by MatomoAnalyticsLogger. At construction it sets the uppercased device UUID as a default
 * parameter on every Firebase event. logEvent reports to Firebase first. Then, if a tracker is
 * available, it adds app and user fields to the same Bundle, serializes it to JSON and sends it as
 * a Matomo event. Failures in the Matomo part are recorded to Crashlytics and not rethrown.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.user.RequiredHeadersProvider
import app.ui.extensions.toJsonObject
import com.google.firebase.analytics.FirebaseAnalytics
import org.matomo.sdk.QueryParams
import org.matomo.sdk.TrackMe
import org.matomo.sdk.extra.CustomDimension

class FirebaseAnalyticsLogger(
    context: Context,
    @JvmField val matomoAnalyticsLogger: MatomoAnalyticsLogger,
    @JvmField val navigationLogger: NavigationLogger,
    appInfoProvider: RequiredHeadersProvider
) {

    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        val deviceId = appInfoProvider.getDeviceUuid().uppercase()
        firebaseAnalytics.setDefaultEventParameters(
            bundleOf("device_id" to deviceId)
        )
    }

    companion object {

        /**
         * Only these two exact titles map to list names. Any other text, including a difference in
         * case or spacing, yields null.
         */
        fun String.getListname(): String? =
            when (this) {
                "Похожие товары" -> "mp_simillar"
                "Персональные рекомендации" -> "mp_recommend"
                else -> null
            }
    }

    fun logEvent(params: Bundle, eventName: String) {

        firebaseAnalytics.logEvent(eventName, params)

        // The same event also goes to the Matomo tracker, with the whole bundle as JSON in dimension 1
        try {
            // getTracker builds the tracker lazily, so this check can trigger its creation. It
            // returns null if building failed, and then only the Firebase event is sent.
            if (matomoAnalyticsLogger.getTracker() != null) {
                val baseParams = TrackMe()
                // These puts change the caller's Bundle after Firebase has already received it, so
                // they reach only the Matomo JSON. A caller that reuses the bundle afterwards will
                // still see the added keys.
                params.putInt("app_info_build_number", 26900)
                params.putString("app_info_version", "2.13.0")
                params.putString("platform", "ANDROID")
                params.putString("user_id", matomoAnalyticsLogger.getTracker()?.defaultTrackMe?.get(QueryParams.USER_ID))
                params.putString("event_docs_version", "v1")
                val json = params.toJsonObject().toString()
                if (json.isNotEmpty()) {
                    CustomDimension.setDimension(baseParams, 1, json)
                }
                val event = TrackMe(baseParams)
                event.set(QueryParams.URL_PATH, null)
                event.set(QueryParams.EVENT_CATEGORY, eventName)
                event.set(QueryParams.EVENT_ACTION, "analytics")
                event.set(QueryParams.EVENT_NAME, null)
                matomoAnalyticsLogger.getTracker()?.track(event)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

/*
 * Decides whether to report a visit for an intent, and reports it. The source comes from
 * GalvenorServiceFactory kind 0, but only when the manager marks the intent as changed. When a
 * visit is forced or the source is not "direct", the action passes the source and URL to
 * onTrackVisitReady, restarts the lifecycle timer and logs.
 */
package app.gateway.response

import android.content.Intent

import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import app.safety.SafeRunner

import cloud.galvenor.mobile_sdk.managers.LifecycleManager

class TrackVisitEventAction(
    private val manager: LifecycleManager,
    private val intent: Intent,
    private val forceVisit: Boolean,
) : () -> Unit {

    override fun invoke() {
        val e = manager
        val isFirst = e.isIntentChanged
        // The intent is inspected only when e.isIntentChanged is set, and otherwise the source is "direct". A
        // failed lookup gives null.
        val source: String? = if (isFirst) {
            SafeRunner.runOrDefault(null, GalvenorServiceFactory(intent, 0)) as String?
        } else {
            "direct"
        }

        // A null source from a failed lookup is not "direct", so it is reported even when not
        // forced, with a null url.
        if (forceVisit || source != "direct") {
            // Only a "link" source sends the intent's data URI, so "push" and "direct" visits
            // report a null url.
            val url = if (source == "link") intent.data?.toString() else null
            e.onTrackVisitReady.invoke(source, url)
            SafeRunner.run(LifecycleTimerStarter(e, 0))
            GalvenorLogger.i(e, "Track visit event with source $source and url $url")
        }
    }
}

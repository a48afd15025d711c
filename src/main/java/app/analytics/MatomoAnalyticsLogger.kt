/*
 * Holds one lazily built Matomo tracker at a time, guarded by the instance lock so that concurrent
 * callers share a single build. getTracker builds the tracker on first use after construction or
 * after destroySession.
 */
package app.analytics

import android.content.Context
import app.user.RequiredHeadersProvider
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import logging.Logger

class MatomoAnalyticsLogger(
    val context: Context,
    val appInfoProvider: RequiredHeadersProvider
) {
    private var tracker: Tracker? = null

    @Synchronized
    fun getTracker(): Tracker? {
        try {
            // If building throws a RuntimeException, it is logged and null is returned. The field
            // stays null, so the next call tries again.
            if (tracker == null)
                tracker = TrackerBuilder("https://tracker.example/matomo.php", 3, "prod tracker").build(Matomo.getInstance(context))
        } catch (e: RuntimeException) {
            Logger.logThrowable(e)
        }
        return tracker
    }

    /**
     * Ends the current session: the next getTracker() call starts a new one.
     */
    @Synchronized
    fun destroySession() {
        tracker = null
    }
}

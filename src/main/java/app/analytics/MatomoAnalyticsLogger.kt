package app.analytics

import android.content.Context
import app.user.RequiredHeadersProvider
import analytics.SessionHolder
import analytics.TrackerConfig
import analytics.TrackingService
import logging.Logger

class MatomoAnalyticsLogger(
    val context: Context,
    val appInfoProvider: RequiredHeadersProvider
) {
    private var tracker: SessionHolder? = null

    /**
     * Creates the tracker once and shares it between threads. A RuntimeException leaves it null,
     * and the next call tries again.
     */
    @Synchronized
    fun getTracker(): SessionHolder? {
        try {
            if (tracker == null)
                tracker = TrackerConfig().newTracker(TrackingService.getInstance(context))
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

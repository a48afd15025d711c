package app.core2

import android.os.SystemClock
import logging.Logger

/**
 * Performance marks of the app's start-up and main flows. Each track() logs how long after this
 * tracker was created the mark was reached.
 */
class AnalyticsTracker {
    private val startedAt = SystemClock.elapsedRealtime()

    enum class Event { SPLASH_CLOSE, DASHBOARD_LOADED }

    enum class Stage { SPLASH_CLOSE }

    enum class Trace { CHECKOUT_START_APP_TRACE }

    fun track(event: Event) = mark(event.name)

    fun track(stage: Stage) = mark(stage.name)

    fun track(trace: Trace) = mark(trace.name)

    private fun mark(name: String) {
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        Logger.tag("Performance").d("$name: $elapsed ms")
    }
}

package app.events

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.navigation4.SubscriptionType

/**
 * Reports push-subscription changes and notification-centre openings, each with the screen they
 * came from, as analytics events.
 */
class EventTracker(private val analyticsTracker: AnalyticsTracker) {

    fun trackSubscription(type: SubscriptionType, enabled: Boolean) {
        analyticsTracker.logFirebaseEvent(
            Bundle().apply {
                putString("source", type.name.lowercase())
                putBoolean("enabled", enabled)
            },
            "push_subscription"
        )
    }

    fun track(type: SubscriptionType) {
        analyticsTracker.logFirebaseEvent(
            Bundle().apply { putString("source", type.name.lowercase()) },
            "notification_centre_open"
        )
    }
}

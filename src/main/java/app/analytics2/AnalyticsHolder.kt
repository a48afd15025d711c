package app.analytics2

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker

/**
 * Holds the AnalyticsTracker as one constructor-supplied property.
 */
class AnalyticsHolder(
    val appAnalyticsManager: AnalyticsTracker
) {
    /** Logs the start of the review form for [productId]; [isReview] is sent as is_book. */
    fun reviewFormStartOrSettings(productId: String, isReview: Boolean) {
        appAnalyticsManager.firebaseLogger.logEvent(
            bundleOf(
                "pdp" to productId,
                "is_book" to isReview,
                "content_type" to "product",
                "type_form" to "form_reviews",
                "point_entry" to "product",
            ),
            "start_form"
        )
    }
}

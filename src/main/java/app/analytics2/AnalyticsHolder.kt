package app.analytics2

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ViewUserGalleryEvent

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

    /** Logs opening the gallery at [index] of [productId]'s photos, as the gallery logs each page it shows. */
    fun logGalleryOpen(index: Int, productId: String, contentType: String) {
        appAnalyticsManager.dispatchAction(ViewUserGalleryEvent(index, appAnalyticsManager, productId, contentType))
    }

    /** Logs a like of a review of [productId] ("like_reviews"), as LikeReviewsOrStateAction kind 0 does. */
    fun sendReviewLikeEvent(productId: String, contentType: String) {
        appAnalyticsManager.dispatchAction {
            appAnalyticsManager.firebaseLogger.logEvent(bundleOf("pdp" to productId, "content_type" to contentType), "like_reviews")
        }
    }
}

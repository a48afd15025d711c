package app.analytics

import androidx.core.os.bundleOf

/**
 * Type 0 logs the start of the review form (the settings screen's subscription change runs as a
 * plain lambda in ActionHandler).
 */
class ReviewFormStartOrSettingsAction(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
    private val value: Boolean,
) : () -> Unit {

    override fun invoke() {
        // The casts depend on type; passing another branch's target or payload throws
        // ClassCastException.
        when (type) {
            // Type 0 expects an AnalyticsTracker target and a String product id, and value is sent
            // as is_book.
            0 -> {
                val components = target as AnalyticsTracker
                val productId = payload as String
                val firebaseLogger = components.firebaseLogger
                firebaseLogger.logEvent(
                    bundleOf(
                        "pdp" to productId,
                        "is_book" to value,
                        "content_type" to "product",
                        "type_form" to "form_reviews",
                        "point_entry" to "product",
                    ),
                    "start_form"
                )
            }
        }
    }
}

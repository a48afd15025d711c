/*
 * Logs the end_form Firebase event for one product's review form, with the same keys and fixed
 * values as the start_form event that ReviewFormStartOrSettingsAction sends.
 */
package app.analytics

import androidx.core.os.bundleOf

class EndReviewFormEvent(
    private val components: AnalyticsTracker,
    private val productId: String,
    private val isBook: Boolean
) : () -> Unit {

    override fun invoke() {
        val firebaseLogger = components.firebaseLogger
        firebaseLogger.logEvent(
            bundleOf(
                Pair("pdp", productId),
                Pair("is_book", isBook),
                Pair("content_type", "product"),
                Pair("type_form", "form_reviews"),
                Pair("point_entry", "product")
            ),
            "end_form"
        )
    }
}

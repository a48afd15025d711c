/*
 * Logs a view_user_gallery Firebase event for a product when invoked. The gallery index is sent as
 * a string, unlike the integer index in view_promotion.
 */
package app.analytics

import androidx.core.os.bundleOf

class ViewUserGalleryEvent(
    private val index: Int,
    private val components: AnalyticsTracker,
    private val productId: String,
    private val contentType: String,
) : () -> Unit {

    override fun invoke() {
        val firebaseLogger = components.firebaseLogger
        firebaseLogger.logEvent(
            bundleOf(
                "pdp" to productId,
                "index" to index.toString(),
                "content_type" to contentType,
            ),
            "view_user_gallery"
        )
    }
}

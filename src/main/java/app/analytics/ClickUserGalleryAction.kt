/*
 * A no-argument function object that logs a click_user_gallery Firebase event when invoked,
 * carrying the product id under "pdp", the index as a string and the content type.
 */
package app.analytics

import androidx.core.os.bundleOf

class ClickUserGalleryAction(
    val index: Int,
    val analytics: AnalyticsTracker,
    val productId: String,
    val contentType: String,
) : () -> Unit {
    override fun invoke() =
        analytics.firebaseLogger.logEvent(
            bundleOf(
                "pdp".to(productId),
                "index".to(index.toString()),
                "content_type".to(contentType)
            ),
            "click_user_gallery"
        )
}

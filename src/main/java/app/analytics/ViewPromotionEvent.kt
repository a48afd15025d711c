/*
 * Logs a view_promotion Firebase event for a dashboard slot when invoked.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.shared.MiscUtils

class ViewPromotionEvent(
    private val components: AnalyticsTracker,
    private val promotionId: Int?,
    private val index: Int?,
    private val link: String,
    private val promotionName: String?,
) : () -> Unit {

    override fun invoke() {
        val firebaseLogger = components.firebaseLogger
        // promotion_name is stored even when null, whereas a null index or promotion id leaves its
        // key out entirely.
        val bundle = bundleOf("creative_slot" to "dashboard", "promotion_name" to promotionName)
        if (index != null) {
            bundle.putInt("index", index)
        }

        if (promotionId != null) {
            bundle.putInt("promotion_id", promotionId)
        }

        MiscUtils.putNonEmptyString("link", link, bundle)

        firebaseLogger.logEvent(bundle, "view_promotion")
    }
}

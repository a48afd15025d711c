/*
 * A function object that logs a select_promotion Firebase event for the dashboard slot. The
 * promotion name and link are always set, and the id and index are added only when they are
 * non-null.
 */
package app.analytics

import androidx.core.os.bundleOf

class SelectPromotionAction(
    val analytics: AnalyticsTracker,
    val promotionId: Int?,
    val index: Int?,
    val promotionName: String?,
    val link: String,
) : () -> Unit {
    override fun invoke() =
        analytics.firebaseLogger.logEvent(
            bundleOf(
                "creative_slot" to "dashboard",
                "promotion_name" to promotionName,
            ).apply {
                // Nullable ints are added conditionally because putInt cannot store null, whereas
                // promotion_name goes in even when it is null.
                promotionId?.let { putInt("promotion_id", it) }
                index?.let { putInt("index", it) }
                putString("link", link)
            },
            "select_promotion",
        )
}

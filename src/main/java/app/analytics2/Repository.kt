package app.analytics2

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.navigation4.SubscriptionType

/**
 * Analytics of the event page (written from EventPageFragment, its only user; FragmentInjector builds one per
 * fragment): the jump to the shop's VK page, with the screen it came from and the events filter it was made under.
 */
class Repository(private val tracker: AnalyticsTracker) {
    enum class ChangeBarcodeSheetVisibility { ALL }

    fun trackVkSiteEntry(source: SubscriptionType, filter: ChangeBarcodeSheetVisibility) {
        tracker.logFirebaseEvent(
            bundleOf("source" to source.name.lowercase(), "filter" to filter.name.lowercase(), "content_type" to "events"),
            "vk_site_entry"
        )
    }
}

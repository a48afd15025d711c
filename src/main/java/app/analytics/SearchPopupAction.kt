/*
 * Logs a "view_search_pop_up" Firebase event with the popup's block, category, category value,
 * search term and content type. Each field goes into the bundle through
 * MiscUtils.putNonEmptyString. AnalyticsTracker.trackSearchPopup runs it through dispatchAction.
 */
package app.analytics

import android.os.Bundle
import app.shared.MiscUtils

class SearchPopupAction(
    private val tracker: AnalyticsTracker,
    private val blockName: String?,
    private val categoryName: String?,
    private val categoryValueName: String,
    private val searchTerm: String,
    private val contentType: String?,
) : () -> Unit {
    override fun invoke() {
        val firebaseLogger = tracker.firebaseLogger
        val bundle = Bundle()
        MiscUtils.putNonEmptyString("block_name", blockName, bundle)
        MiscUtils.putNonEmptyString("category_name", categoryName, bundle)
        MiscUtils.putNonEmptyString("category_value_name", categoryValueName, bundle)
        MiscUtils.putNonEmptyString("search_term", searchTerm, bundle)
        MiscUtils.putNonEmptyString("content_type", contentType, bundle)
        firebaseLogger.logEvent(bundle, "view_search_pop_up")
    }
}

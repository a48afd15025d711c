package ru.galtano.mobile.ui.featureScreens.product

import android.os.Bundle
import app.shared.MiscUtils
import app.productcard.ProductCardViewModel

class ReviewsPageTracker(
    private val receiver: ProductCardViewModel
) : () -> Unit {
    override fun invoke() {
        // Dispatches on every call with no deduplication. A missing current chgId falls back to
        // "".
        // The event name is not in the tree; it follows the other edition-list events
        // (view_edition_list, click_edition): card and item_list_name "product".
        val currentEventChgId = receiver.getCurrentChgId() ?: ""
        receiver.cardMapper.target.dispatchAction {
            val bundle = Bundle()
            MiscUtils.putNonEmptyString("card", currentEventChgId, bundle)
            MiscUtils.putNonEmptyString("item_list_name", "product", bundle)
            receiver.cardMapper.target.firebaseLogger.logEvent(bundle, "swipe_edition_list")
        }
    }
}

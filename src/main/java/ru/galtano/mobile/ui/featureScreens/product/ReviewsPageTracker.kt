package ru.galtano.mobile.ui.featureScreens.product

import app.ui.composeLambdas.SetDefaultAction
import app.productcard.ProductCardViewModel

class ReviewsPageTracker(
    private val receiver: ProductCardViewModel
) : () -> Unit {
    override fun invoke() {
        // Dispatches on every call with no deduplication. A missing current chgId falls back to
        // "".
        receiver.cardMapper.target.dispatchAction(
                            SetDefaultAction(
                                receiver.cardMapper.target,
                                2,
                currentEventChgId = receiver.getCurrentChgId() ?: "",
                            )
                        )
    }
}

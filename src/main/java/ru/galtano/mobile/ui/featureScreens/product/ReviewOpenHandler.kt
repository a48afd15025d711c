/*
 * Opens one review from the card by posting a navigation effect that carries the whole review
 * model, not just its id.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductCardEffect
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class ReviewOpenHandler(
    private val receiver: ProductCardViewModel
) : (ReviewUiModel) -> Unit {
    override fun invoke(review: ReviewUiModel) {
        receiver.postSingleEvents(
            ProductCardEffect.NavigateToReview(review)
        )
    }

}

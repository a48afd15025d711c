/*
 * Opens the write-review screen for the shown product, or shows the no-authorization sheet to
 * guests. The screen arguments are built from the product in the card's content state.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductCardEffect
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs

class WriteReviewAction(
    private val receiver: ProductCardViewModel
) : () -> Unit {
    override fun invoke() {
        val stateStore = receiver.stateHolder
        // Both casts run before the guest check, so this must only be called while the state is
        // ContentState. Any other state throws, for guests too.
        val state = stateStore.stateFlow.value as ProductCardState
        val data = (state as ProductCardState.ContentState).productMainData
        if (receiver.userInteractor.isAnonymous()) {
            stateStore.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(NoAuthType.REVIEW))
        } else {
            val product = data.product
            // Authors are joined with ", ", so two authors give "A. One, B. Two". The product id
            // comes from the view model, not from the product.
            receiver.postSingleEvents(
                ProductCardEffect.NavigateToWriteReview(
                    args = WriteReviewArgs(
                        productId = receiver.productId.toString(),
                        productName = product.title,
                        productAuthors = product.authors.joinToString(", ") { it.fullName },
                        productImgUrl = product.mainPicUrl,
                        product.goodsType
                    )
                )
            )
                        }
    }
}

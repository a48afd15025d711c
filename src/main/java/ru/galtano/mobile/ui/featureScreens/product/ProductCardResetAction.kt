/*
 * Closes the no-authorization sheet and then sends the user to sign-in. It does this as two steps
 * on the card's view model.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductCardEffect
import app.product.actions.ProductStateEvent
import app.productcard.ProductCardViewModel

class ProductCardResetAction(
    private val receiver: ProductCardViewModel
) : () -> Unit {
    override fun invoke() {
        // Passing null instead of a NoAuthType clears the sheet; other handlers pass a type to
        // show it. This happens before the navigation effect is posted.
        receiver.stateHolder.handleEvent(
            ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(null)
        )
        receiver.postSingleEvents(ProductCardEffect.NavigateToAuth)
            }
}

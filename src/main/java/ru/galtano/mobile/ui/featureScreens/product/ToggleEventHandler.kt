/*
 * Passes the push-subscription switch state to the screen as an effect; nothing is stored or
 * changed here.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductCardEffect
import app.productcard.ProductCardViewModel

class ToggleEventHandler(
    private val receiver: ProductCardViewModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        receiver.postSingleEvents(ProductCardEffect.ChangePushSubscriptionState(isChecked))
    }
}

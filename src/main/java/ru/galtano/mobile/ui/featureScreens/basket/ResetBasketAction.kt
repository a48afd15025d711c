/*
 * Sends the user to sign-in from the basket by posting GoToAuth through the bound BasketViewModel,
 * then clearing the loading state in its store.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import app.basket4.CartNavigation
import kotlin.jvm.internal.FunctionReferenceImpl

class ResetBasketAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        // The bound receiver must be a BasketViewModel, or the cast throws.
        val productsViewModel = this.receiver as BasketViewModel
        productsViewModel.postSingleEvents(CartNavigation.GoToAuth)
        // Loading is cleared only after the navigation event is posted.
        productsViewModel.store.accept(BasketWish.HideLoading)
    }
}

/*
 * Turns a tapped product card into a bookmarking-state wish on the bound BasketViewModel's store,
 * picking the wish by the card's kind.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import app.basket2.ProductCardBasketState
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenProductAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<ProductCardBasketState<*>, Any?> {
    override fun invoke(p0: ProductCardBasketState<*>) {
        // The cast throws unless the bound receiver is a BasketViewModel.
        val store = (this.receiver as BasketViewModel).store
        // Only the wrapped product is passed on in the wish.
        when (p0) {
            is ProductCardBasketState.BasketProduct -> store.accept(BasketWish.ChangeProductBookmarkingState(p0.product))
            is ProductCardBasketState.PlatformProduct -> store.accept(BasketWish.ChangeProductBookmarkingStatePlatform(p0.product))
        }
    }
}

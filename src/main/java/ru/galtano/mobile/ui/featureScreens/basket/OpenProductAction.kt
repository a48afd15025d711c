package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import app.basket2.BasketProductState2
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenProductAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<BasketProductState2<*>, Any?> {
    override fun invoke(p0: BasketProductState2<*>) {
        val store = (this.receiver as BasketViewModel).store
        // Basket and platform items each need their own bookmarking action, so a new state variant
        // needs a branch here.
        when (p0) {
            is BasketProductState2.BasketProduct -> store.accept(BasketWish.ChangeProductBookmarkingState(p0.product))
            is BasketProductState2.PlatformProduct -> store.accept(BasketWish.ChangeProductBookmarkingStatePlatform(p0.product))
        }
    }
}

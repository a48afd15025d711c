package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The bound receiver must be a BasketViewModel; any other receiver makes the cast throw.
 */
class RefreshAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Sends OpenBasket to the store on every call.
     */
    override fun invoke() {
        (this.receiver as BasketViewModel).store.accept(BasketWish.OpenBasket)
    }
}

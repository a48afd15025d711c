/*
 * Dismisses the on-sale hint by sending one wish to the store of the bound BasketViewModel; any
 * other receiver makes the cast throw.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenSignInAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (this.receiver as BasketViewModel).store.accept(BasketWish.DismissOnSaleHint)
    }
}

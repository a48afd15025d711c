package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowDialogAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Shows the on-sale hint through the store; the receiver must be a BasketViewModel.
     */
    override fun invoke() {
        (this.receiver as BasketViewModel).store.accept(BasketWish.ShowOnSaleHint)
    }
}

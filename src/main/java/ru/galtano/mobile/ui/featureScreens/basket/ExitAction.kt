package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import kotlin.jvm.internal.FunctionReferenceImpl

class ExitAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Only hides the loading state; the receiver must be a BasketViewModel or the cast throws.
     */
    override fun invoke() {
        (this.receiver as BasketViewModel).store.accept(BasketWish.HideLoading)
    }
}

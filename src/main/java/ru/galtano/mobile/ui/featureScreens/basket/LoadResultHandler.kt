package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState2
import app.handlers.ActionDispatchHandler
import app.handlers.SwitchedCallback
import kotlin.jvm.internal.FunctionReferenceImpl

class LoadResultHandler(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<BasketProductState2<*>, Any?> {
    override fun invoke(p0: BasketProductState2<*>) {
        val productsViewModel = this.receiver as BasketViewModel
        // The state picks which callback runs; both wrap the same view model and differ only in
        // their integer argument.
        p0.dispatch(ActionDispatchHandler(productsViewModel, 13), SwitchedCallback(productsViewModel, 12))
    }
}

package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState2
import app.callbacks.MultiActionFunction1
import app.mainactivity.DispatchingFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ObserveResultAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<BasketProductState2<*>, Any?> {
    override fun invoke(basketProductState: BasketProductState2<*>) {
        val productsViewModel = this.receiver as BasketViewModel
        // Only items with a basket position are dispatched; both callbacks wrap this view model
        // with different integer arguments.
        if (basketProductState.basketPosId != null) {
            basketProductState.dispatch(DispatchingFunction(productsViewModel, 7), MultiActionFunction1(productsViewModel, 13))
        }
    }
}

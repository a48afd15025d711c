/*
 * A function reference bound to a ProductsViewModel. It passes two view-model handlers to a basket
 * product state's dispatch, but only for states that have a basket position.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import basketitems.BasketProductState
import app.catalog.update.ProductsViewModel
import app.callbacks.MultiActionFunction1
import app.mainactivity.DispatchingFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ObserveResultAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<BasketProductState, Unit> {
    override fun invoke(basketProductState: BasketProductState) {
        val productsViewModel = this.receiver as ProductsViewModel
        // When basketPosId is null, nothing is dispatched and the call returns with no effect.
        if (basketProductState.basketPosId != null) {
            basketProductState.dispatch(DispatchingFunction(productsViewModel, 7), MultiActionFunction1(productsViewModel, 13))
        }
    }
}

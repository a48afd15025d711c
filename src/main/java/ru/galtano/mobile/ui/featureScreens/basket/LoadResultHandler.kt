/*
 * A function reference bound to a ProductsViewModel. It takes a basket product state and passes
 * two handlers, both built from that view model, to the state's dispatch.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import basketitems.BasketProductState
import app.catalog.update.ProductsViewModel
import app.handlers.ActionDispatchHandler
import app.handlers.SwitchedCallback
import kotlin.jvm.internal.FunctionReferenceImpl

class LoadResultHandler(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<BasketProductState, Unit> {
    override fun invoke(p0: BasketProductState) {
        val productsViewModel = this.receiver as ProductsViewModel
        // The cast throws if the bound receiver is not a ProductsViewModel. Unlike
        // ObserveResultAction, no basketPosId check guards this dispatch, so every state is
        // dispatched.
        p0.dispatch(ActionDispatchHandler(productsViewModel, 13), SwitchedCallback(productsViewModel, 12))
    }
}

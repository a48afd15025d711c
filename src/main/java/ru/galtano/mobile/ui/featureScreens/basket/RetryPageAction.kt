/*
 * A function reference bound to a ProductsViewModel. For a state with a basket position, it
 * dispatches two handlers built with a quantity one below the current basket quantity.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import basketitems.BasketProductState
import app.catalog.update.ProductsViewModel
import app.catalog.update.ShelfProductActionEmitter
import app.catalog.update.ShelfProductClickHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class RetryPageAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<BasketProductState, Unit> {
    override fun invoke(p0: BasketProductState) {
        val productsViewModel = this.receiver as ProductsViewModel
        if (p0.basketPosId != null) {
            // For example, a basketQuantity of 3 gives 2 and 1 gives 0. The same value goes to
            // both handlers.
            val i = p0.basketQuantity - 1
            p0.dispatch(ShelfProductActionEmitter(productsViewModel, i), ShelfProductClickHandler(i, 0, productsViewModel))
        }
    }
}

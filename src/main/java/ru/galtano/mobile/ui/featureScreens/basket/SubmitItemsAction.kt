/*
 * Reports a list of basket product states to analytics through the bound ProductsViewModel,
 * unwrapping each state to its product first.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import analytics.trackProductList
import basketitems.BasketProductState
import app.catalog.update.ProductsViewModel
import kotlin.Function3 as ComposableFunction3
import kotlin.jvm.internal.FunctionReferenceImpl

class SubmitItemsAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), ComposableFunction3<List<BasketProductState>, String, Int, Unit> {
    override fun invoke(list: List<BasketProductState>, str: String, i: Int) {
        val productsViewModel = this.receiver as ProductsViewModel
        // Both kinds of state reduce to their product, so the result keeps the input's size and
        // order; an empty list gives an empty list.
        val products = list.map { basketProductState ->
            when (basketProductState) {
                is BasketProductState.BasketProduct -> basketProductState.product
                is BasketProductState.PlatformProduct -> basketProductState.product
            }
        }
        // str and i are passed through unchanged to trackProductList.
        trackProductList(productsViewModel.analytics, products, str, i)
    }
}

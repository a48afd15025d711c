package ru.galtano.mobile.ui.featureScreens.basket

import analytics.trackProductList
import app.basket2.BasketProductState2
import kotlin.jvm.functions.Function3 as ComposableFunction3
import kotlin.jvm.internal.FunctionReferenceImpl

class SubmitItemsAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), ComposableFunction3<List<BasketProductState2<*>>, String, Int, Any?> {
    override fun invoke(list: List<BasketProductState2<*>>, str: String, i: Int) {
        val productsViewModel = this.receiver as BasketViewModel
        // Both state variants carry a product, so every entry maps to one and the list keeps its
        // order and size.
        val products = list.map { basketProductState ->
            when (basketProductState) {
                is BasketProductState2.BasketProduct -> basketProductState.product
                is BasketProductState2.PlatformProduct -> basketProductState.product
            }
        }
        // str and i are passed on unchanged; an empty list still reaches trackProductList.
        trackProductList(productsViewModel.analytics, products, str, i)
    }
}

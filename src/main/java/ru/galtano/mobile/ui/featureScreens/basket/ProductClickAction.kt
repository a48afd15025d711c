/*
 * Handles a product card click on the bound BasketViewModel: a basket product goes to
 * onProductAdded, while a platform product posts a one-off navigation event to its product card.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.CartNavigation
import app.basket2.ProductCardBasketState
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductClickAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<ProductCardBasketState<*>, Any?> {
    override fun invoke(p0: ProductCardBasketState<*>) {
        val productsViewModel = this.receiver as BasketViewModel
        when (p0) {
            is ProductCardBasketState.BasketProduct -> productsViewModel.onProductAdded(p0.product)
            is ProductCardBasketState.PlatformProduct -> {
                val productCatalogStateful: ProductCatalogStateful = p0.product
                // The product card is opened only for a numeric id
                val bkId = productCatalogStateful.bkId.toIntOrNull()
                // A bkId of "123" posts GoToProductCard(123); text such as "abc", or a number
                // beyond the Int range, gives null and the click does nothing.
                if (bkId != null) {
                    productsViewModel.postSingleEvents(CartNavigation.GoToProductCard(bkId))
                }
            }
        }
    }
}

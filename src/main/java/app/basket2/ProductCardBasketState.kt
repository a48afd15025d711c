/*
 * Models a basket product card as one of two variants, wrapping a catalog or domain product with
 * an optional basket position, quantity and loading flag. Callers branch through dispatch, and
 * canIncrease compares basketQuantity with the product's quantity.
 */
package app.basket2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

sealed class ProductCardBasketState<T : Any> {

    /**
     * Base defaults describe a card with no basket position, zero quantity and no loading.
     */
    open val basketPosId: String?
        get() = null

    open val basketQuantity: Int
        get() = 0

    open val isQuantityLoading: Boolean
        get() = false

    abstract fun canIncrease(): Boolean

    data class PlatformProduct(val product: ProductCatalogStateful,
                               override val basketPosId: String? = null,
                               override val basketQuantity: Int = 0,
                               override val isQuantityLoading: Boolean = false) : ProductCardBasketState<ProductCatalogStateful>() {

        /**
         * Computed once when the instance is built; copy builds a new instance, so the value is
         * recomputed then.
         */
        private val increasable = basketQuantity < product.quantity

        override fun canIncrease() = increasable
    }

    data class BasketProduct(val product: ProductDomain,
                         override val basketPosId: String? = null,
                         override val basketQuantity: Int = 0,
                         override val isQuantityLoading: Boolean = false
    ) : ProductCardBasketState<ProductDomain>() {
        override fun canIncrease() = basketQuantity < product.quantity
    }

    /**
     * The when covers both sealed subclasses, so adding a variant needs a new branch here.
     */
    fun dispatch(onBasketProduct: (BasketProduct) -> Unit, onPlatformProduct: (PlatformProduct) -> Unit) =
        when (this) {
            is BasketProduct -> onBasketProduct.invoke(this)
            is PlatformProduct -> onPlatformProduct.invoke(this)
        }
}

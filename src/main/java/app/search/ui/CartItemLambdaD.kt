package app.search.ui

import app.basket2.BasketProductState
import app.basket2.ProductCardBasketState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

/**
 * Rebuilds a shelf product of the basket screen (the ProductDomain kind) after a basket update, as
 * ProductShelfLambda's case 1 does for the platform kind: a product found in the basket
 * ([currentBasketProduct]) is marked ADDED_TO_CART with its position and quantity; its quantity
 * spinner is kept from the old shelf product unless the update was for this product.
 */
class CartItemLambdaD(
    private val currentBasketProduct: BasketProductState?,
    private val inFlightProductIds: Set<Int>,
    private val productIdToProductMap: Map<Int?, ProductCardBasketState<*>>,
) : (ProductCardBasketState.BasketProduct) -> ProductCardBasketState<*> {

    override fun invoke(current: ProductCardBasketState.BasketProduct): ProductCardBasketState<*> {
        val product = current.product
        val stateOverride = if (currentBasketProduct != null) LocalProductState.ADDED_TO_CART else null
        return ProductCardBasketState.BasketProduct(
            product = product.changeProductState(stateOverride),
            basketPosId = currentBasketProduct?.item?.id,
            basketQuantity = currentBasketProduct?.item?.quantity ?: 0,
            isQuantityLoading = if (!inFlightProductIds.contains(product.id)) {
                productIdToProductMap[product.id]?.isQuantityLoading ?: false
            } else false
        )
    }
}

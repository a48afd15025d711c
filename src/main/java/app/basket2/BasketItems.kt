/*
 * Extension helpers read an id and a loading flag from either kind of basket card through
 * exhaustive when branches.
 */
package app.basket2

/**
 * A basket product's id is converted to a string; a platform product's bkId is returned as is.
 */
internal fun ProductCardBasketState<*>.getItemId(): String {
    return when (val item = this) {
        is ProductCardBasketState.BasketProduct -> item.product.id.toString()
        is ProductCardBasketState.PlatformProduct -> item.product.bkId
    }
}

internal val ProductCardBasketState<*>.isItemActionLoading: Boolean
    get() = when (val item = this) {
        is ProductCardBasketState.BasketProduct -> item.product.isProductActionLoading
        is ProductCardBasketState.PlatformProduct -> item.product.isProductActionLoading
    }

/*
 * Extensions that read shared fields from either variant of BasketProductState2.
 */
package app.basket2

/**
 * Basket products use their numeric id as text, and platform products use bkId unchanged; with no
 * else branch, any new variant must be handled here.
 */
internal fun BasketProductState2<*>.getItemId(): String {
    return when (val item = this) {
        is BasketProductState2.BasketProduct -> item.product.id.toString()
        is BasketProductState2.PlatformProduct -> item.product.bkId
    }
}

/**
 * Reads the loading flag from whichever product the item wraps.
 */
internal val BasketProductState2<*>.isItemActionLoading: Boolean
    get() = when (val item = this) {
        is BasketProductState2.BasketProduct -> item.product.isProductActionLoading
        is BasketProductState2.PlatformProduct -> item.product.isProductActionLoading
    }

/*
 * Holds the click callbacks for basket shelf product cards, each defaulting to a no-op lambda.
 */
package app.basket2

import app.catalog.basket.ProductSection

/**
 * Plus and minus callbacks receive the whole card state, so handlers can read its basket position
 * and quantity.
 */
data class BasketShelvesActions(
    val onProductActionClickListener: (ProductCardBasketState<*>) -> Unit = {},
    val onProductBookmarksClickListener: (ProductCardBasketState<*>) -> Unit = {},
    val onProductClickListener: (ProductCardBasketState<*>) -> Unit = {},
    val onShowFullShelfClick: (ProductSection) -> Unit = {},
    val onMinusClick: (ProductCardBasketState<*>) -> Unit = {},
    val onPlusClick: (ProductCardBasketState<*>) -> Unit = {}
)

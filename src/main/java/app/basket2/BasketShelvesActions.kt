/*
 * Bundles the callbacks that a basket shelf passes down to its product items and its show-all
 * control. Every callback defaults to a no-op, so callers set only the ones they handle.
 */
package app.basket2

import app.catalog.basket.ProductSection

data class BasketShelvesActions(
    val onProductActionClickListener: (BasketProductState2<*>) -> Unit = {},
    val onProductBookmarksClickListener: (BasketProductState2<*>) -> Unit = {},
    val onProductClickListener: (BasketProductState2<*>) -> Unit = {},
    val onShowFullShelfClick: (ProductSection) -> Unit = {},
    val onMinusClick: (BasketProductState2<*>) -> Unit = {},
    val onPlusClick: (BasketProductState2<*>) -> Unit = {}
)

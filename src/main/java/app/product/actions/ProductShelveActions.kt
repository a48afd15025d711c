/*
 * Bundles the callbacks a product shelf raises, each receiving that shelf's state. All of them
 * default to doing nothing, so callers override only the ones they need.
 */
package app.product.actions

import app.shelves.ProductShelfState
import app.shelf2.PlatformProductsShelfActions

data class ProductShelveActions(
    val shelfActions: PlatformProductsShelfActions = PlatformProductsShelfActions(),
    val onFullyVisibleShelf: ((state: ProductShelfState<*>) -> Unit) = {},
    val onRefreshClick: ((state: ProductShelfState<*>) -> Unit) = {},
    val onSeeAllClick: ((state: ProductShelfState<*>) -> Unit) = {}
)

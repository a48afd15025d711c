package app.catalog.update

import app.basket2.BasketProductState
import app.basket2.ProductCardBasketState
import app.basket2.getItemId
import app.basket4.CartState
import app.catalog.basket.ProductSection

/**
 * Flag updates of the cart state used by CatalogReducer: the first function of [updateProducts]
 * changes a basket line (Content.availableProducts), the second a product on a shelf (Content and
 * ContentEmpty). Products are matched by product id; a null id set matches every product.
 */

/** Sets a basket line's update spinner. */
class ProductLoadingFlagUpdater(private val flag: Boolean) {
    fun invoke(productId: Int, product: BasketProductState): BasketProductState = product.copy(isUpdating = flag)
}

/** Marks a basket line as being removed. */
class ProductSelectionFlagUpdater(private val flag: Boolean) {
    fun invoke(productId: Int, product: BasketProductState): BasketProductState = product.copy(isDeleteLoading = flag)
}

/** Sets the quantity spinner of a shelf product. */
class ProductStatusFlagUpdater(private val flag: Boolean) {
    fun invoke(productId: Int, product: ProductCardBasketState<*>): ProductCardBasketState<*> = product.withQuantityLoading(flag)
}

/** Sets the quantity spinner of a shelf product; used as a function value. */
class ProductFlagCopyUpdater(private val flag: Boolean) : (Int, ProductCardBasketState<*>) -> ProductCardBasketState<*> {
    override fun invoke(productId: Int, product: ProductCardBasketState<*>): ProductCardBasketState<*> = product.withQuantityLoading(flag)
}

private fun ProductCardBasketState<*>.withQuantityLoading(flag: Boolean): ProductCardBasketState<*> = when (this) {
    is ProductCardBasketState.BasketProduct -> copy(isQuantityLoading = flag)
    is ProductCardBasketState.PlatformProduct -> copy(isQuantityLoading = flag)
}

/** Applies [update1] to the matching basket lines and [update2] to the matching shelf products. */
fun CartState.updateProducts(
    productIds: Set<Int>?,
    update1: (Int, BasketProductState) -> BasketProductState,
    update2: (Int, ProductCardBasketState<*>) -> ProductCardBasketState<*>,
): CartState {
    fun List<ProductSection>.updated() = map { shelf ->
        shelf.withProducts(ArrayList(shelf.products.map { product ->
            val id = product.getItemId().toIntOrNull()
            if (id != null && (productIds == null || id in productIds)) update2(id, product) else product
        }))
    }
    return when (this) {
        is CartState.Content -> copy(
            availableProducts = availableProducts.map {
                if (productIds == null || it.item.productId in productIds) update1(it.item.productId, it) else it
            },
            shelves = shelves.updated(),
        )
        is CartState.ContentEmpty -> copy(shelves = shelves.updated())
        else -> this
    }
}

/** Sets the bookmark spinner of the basket line and the shelf products with [productId]. */
fun CartState.updateProductsById(productId: Int, isLoading: Boolean): CartState = updateProducts(
    productIds = setOf(productId),
    update1 = { _, product -> product.copy(isBookmarkLoading = isLoading) },
    update2 = { _, product ->
        when (product) {
            is ProductCardBasketState.BasketProduct -> product.copy(product = product.product.changeBookmarkLoading(isLoading))
            is ProductCardBasketState.PlatformProduct -> product.copy(product = product.product.changeBookmarkLoading(isLoading))
        }
    },
)

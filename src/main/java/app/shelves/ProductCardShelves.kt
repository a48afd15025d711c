/*
 * Groups the similar, recommendation and watched shelf states of one product card; DEFAULT starts
 * all three at their EMPTY values, which are loading with no products and no error.
 */
package app.shelves

data class ProductCardShelves(
    val similarShelve: ProductShelfState.SimilarProducts,
    val recommendationShelve: ProductShelfState.RecommendationProducts,
    val watchedShelve: ProductShelfState.WatchedProducts
) {
    companion object {
        val DEFAULT = ProductCardShelves(
            similarShelve = ProductShelfState.SimilarProducts.EMPTY,
            recommendationShelve = ProductShelfState.RecommendationProducts.EMPTY,
            watchedShelve = ProductShelfState.WatchedProducts.EMPTY,
        )
    }
}

/*
 * Lists where a product list can load from: a paged filtered catalogue, products similar to one
 * product, watched products, or recommendations.
 */
package app.products.list

import app.filter2.CatalogFilter
import app.filter2.FilterValue

internal sealed class ProductSource {

    /**
     * This is a plain class, so two instances are equal only when they are the same object.
     */
    class FilteredProducts(
        val page: Int,
        val pageSize: Int,
        val filters: List<CatalogFilter>,
        val sortOrders: List<FilterValue>?,
        val tab: String?,
        val sort: String?,
    ) : ProductSource()

    data class SimilarProducts(
        val platformProductId: String,
    ) : ProductSource()

    data object WatchedProducts : ProductSource()

    data object Recommendation : ProductSource()
}

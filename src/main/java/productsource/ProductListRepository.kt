/*
 * Loads one page of catalog products for each ProductSource kind. Filtered lists are built into a
 * PlatformProductsRequestDomain and loaded directly. Recommendations come from an Rx source
 * bridged with await. Similar products come from recommendationsDataSource. Watched products are
 * fetched by id and put back in watch order. Recommendation and SimilarProducts results carry null
 * as the second PagingRequestResult argument.
 */
package productsource

import app.product5.ProductInteractor
import app.products.list.ProductSource
import app.filter2.FilterValue
import domain.BookIdentifier
import paging2.PagingRequestResult
import products.PlatformProductsInteractor
import kotlinx.coroutines.rx2.await
import mapping.toBlocks
import mapping.toFilterItem
import ru.galtano.mobile.model.commonRepositories.product.PlatformProductsRequestDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductListRepository(
    private val productCatalogApi: PlatformProductsInteractor,
    private val recommendationsDataSource: ProductInteractor
) {

    internal suspend fun loadProducts(
        source: ProductSource
    ): PagingRequestResult<ProductCatalogStateful> {
        return when (source) {
            is ProductSource.FilteredProducts -> {
                // Sort orders are turned into filter blocks and placed ahead of the source
                // filters; null sortOrders adds none.
                val listRequest = PlatformProductsRequestDomain(
                    filter = source.sortOrders.orEmpty().toBlocks() + source.filters,
                    page = source.page,
                    perPage = source.pageSize,
                    filterPreset = source.tab,
                    chosenSort = source.sort
                )
                productCatalogApi.loadProducts(listRequest)
            }
            is ProductSource.Recommendation -> {
                // A fixed 100 are requested, each mapped to a catalog state, and await suspends
                // until the Rx source emits.
                val recommendation = productCatalogApi.productsRepository.getRecommendationProducts(
                    perPage = 100
                )
                    .map { recommendationList ->
                        recommendationList.map { productCatalogApi.createCatalogState(it) }
                    }
                    .await()
                PagingRequestResult(recommendation, null)
            }
            is ProductSource.SimilarProducts -> {
                val similarProductsIds = recommendationsDataSource.loadProductRecommendations(
                    productId = source.platformProductId
                )
                PagingRequestResult(similarProductsIds, null)
            }
            is ProductSource.WatchedProducts -> {
                val watchedProductsIds = recommendationsDataSource.loadRecentProducts()
                    .mapNotNull(BookIdentifier::secondaryId)
                if (watchedProductsIds.isEmpty()) {
                    // No catalog request is made when nothing was watched.
                    return PagingRequestResult(emptyList(), null)
                } else {
                    val filter = FilterValue.MatchValue("ids", watchedProductsIds)
                    // Only page 1 with 30 items is requested, whatever the number of ids.
                    val listRequest = PlatformProductsRequestDomain(
                        filter = listOf(filter.toFilterItem()),
                        page = 1,
                        perPage = 30
                    )
                    val loadedProducts = productCatalogApi.loadProducts(listRequest)
                    // A duplicate chgId keeps the last item.
                    val idsToProductsMap = loadedProducts.items.associateBy { it.chgId }
                    // Rebuilds the list in watch order and skips ids the catalog didn't return.
                    // Watched [c, a, b] with a response of [b, a] gives [a, b].
                    val products = watchedProductsIds.mapNotNull { productId ->
                        idsToProductsMap[productId]
                    }
                    // Paging comes from the catalog response, even though items were reordered and
                    // filtered.
                    PagingRequestResult(products, loadedProducts.paging)
                }
            }
        }
    }
}

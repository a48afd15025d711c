/*
 * Fetches one page of search results as a Single. The query, page, limit, filters and sort preset
 * go into one SearchUrlBuilder, and the platform repository loads that page. Each found item is
 * then wrapped by the inherited createCatalogState, and the page is returned with the paging data
 * it came with.
 */
package app.domain.search

import app.filter2.CatalogFilter
import app.product4.ProductStateFactory
import app.search.SearchUrlBuilder
import basket.interactor.ProductsStateManager
import favorites.SelectionState
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import paging2.PagingRequestResult
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import search.PlatformSearchRepository

/**
 * Search result pages with the basket and bookmark states applied to each found product.
 */
class SearchProductsRepositoryImplementation(
    val searchRepository: PlatformSearchRepository,
    productsStateManager: ProductsStateManager,
    favoriteManager: SelectionState,
) : ProductStateFactory(productsStateManager, favoriteManager) {

    fun searchProducts(
        page: Int,
        limit: Int,
        filters: List<CatalogFilter>,
        sortPreset: String?,
        query: String,
    ): Single<PagingRequestResult<ProductCatalogStateful>> = rxSingle {
        // rxSingle runs this suspend call in a coroutine, so an exception thrown here ends the
        // Single with that error instead of a page.
        val result = searchRepository.searchProductsPage(SearchUrlBuilder(query, page, limit, filters, sortPreset))
        // Items keep their order, and the result has exactly one state per found item.
        PagingRequestResult(result.items.map { createCatalogState(it) }, result.paging)
    }
}

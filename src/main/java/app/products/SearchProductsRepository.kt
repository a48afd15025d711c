package app.products

import basket.interactor.ProductsStateManager
import app.product4.ProductStateFactory
import search.PlatformSearchRepository
import app.search.SearchRequest
import app.search.toSearchHistoryItem
import app.shared.FunctionAdapter
import favorites.SelectionState
import paging2.PagingRequestResult

class SearchProductsRepository(
    val repository: PlatformSearchRepository,
    productsStateManager: ProductsStateManager,
    productBookmarksManager: SelectionState,
) : ProductStateFactory(productsStateManager, productBookmarksManager) {

    /** Stores [query] in the search history and emits the refreshed history. */
    fun searchProducts(query: String) =
        repository.findSearchQuery(query)
            .map { items -> items.map { it.toSearchHistoryItem() } }
            .onErrorReturn { emptyList() }
            .flatMap(FunctionAdapter(SwitchedCallback(this, 0, query), 2))

    fun getSearchHistory() =
        repository.observeRecentSearches()
            .map { items -> items.map { it.toSearchHistoryItem() } }

    /**
     * Each product is wrapped by createCatalogState, and the paging data passes through unchanged.
     */
    suspend fun loadProductsPage(request: SearchRequest) =
        repository.searchProducts(request).let { result ->
            PagingRequestResult(
                result.items.map { product -> createCatalogState(product) },
                result.paging
            )
        }
}

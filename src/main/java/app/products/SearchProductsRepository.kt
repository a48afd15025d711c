/*
 * Connects the platform search repository to product screens. Search-history reads and writes go
 * through its local storage as Rx-style chains. Product pages from the remote search become
 * catalog states, built by the ProductStateFactory parent with the state and bookmark managers
 * passed in.
 */
package app.products

import app.core2.MoscowDate
import basket.interactor.ProductsStateManager
import app.product4.ProductStateFactory
import search.PlatformSearchRepository
import app.search.SearchUrlBuilder
import app.search.toSearchHistoryItem
import favorites.SelectionState
import paging2.PagingRequestResult
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto

class SearchProductsRepository(
    val repository: PlatformSearchRepository,
    productsStateManager: ProductsStateManager,
    productBookmarksManager: SelectionState,
) : ProductStateFactory(productsStateManager, productBookmarksManager) {

    /** Stores [query] in the search history and emits the refreshed history. */
    fun searchProducts(query: String) =
        repository.localStorage.searchByQuery(query)
            .map { items -> items.mapNotNull { it.toSearchHistoryItem() } }
            .onErrorReturn { emptyList() }
            .flatMap { list ->
                val firstOrNull = list.firstOrNull()
                // When the lookup matches, only the date of the first match is refreshed and its
                // stored id and query text are kept, so repeating a search adds no duplicate row.
                // A failed lookup has already become an empty list above, so it falls through to
                // the insert.
                if (firstOrNull != null) {
                    repository.localStorage.update(
                        SearchHistoryDto(firstOrNull.id, firstOrNull.query, MoscowDate.now())
                    ).andThen(getSearchHistory())
                } else {
                    repository.localStorage.insert(
                        SearchHistoryDto(null, query, MoscowDate.now())
                    ).andThen(getSearchHistory())
                }
            }

    fun getSearchHistory() =
        repository.localStorage.getRecent()
            .map { items -> items.mapNotNull { it.toSearchHistoryItem() } }

    /**
     * Each product becomes a catalog state, and the paging info passes through unchanged.
     */
    suspend fun loadProductsPage(request: SearchUrlBuilder) =
        repository.searchProductsPage(request).let { result ->
            PagingRequestResult(
                result.items.map { product -> createCatalogState(product) },
                result.paging
            )
        }
}

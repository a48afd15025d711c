/*
 * Turns search input into SearchResult values by delegating to the suggestion service.
 * loadItemsByIdType picks a service call from an id type string and pairs its result with the
 * query. loadItems always asks for facet suggestions for a search state.
 */
package app.matchfilter

import app.filter2.CatalogFilter
import app.filter2.ProductFilterType
import app.search2.SearchResult
import matchfilter.SuggestionRepository
import search2.SearchState

class SearchRepository(private val service: SuggestionRepository) {
    suspend fun loadItemsByIdType(
        idType: String,
        id: String?,
        query: String,
        filters: List<CatalogFilter>?,
        filterType: ProductFilterType
    ): SearchResult {
        // A null id returns Empty before any service call is made.
        if (id == null) return SearchResult.Empty
        // Only these three exact keys match; any other idType, such as "series_id", returns Empty
        // without a call.
        return when (idType) {
            "publi_id" -> SearchResult.Response(
                query,
                service.fetchPublishingHouseSuggestions(
                    query,
                    id,
                    filters,
                    filterType
                )
            )

            "serie_id" -> SearchResult.Response(
                query,
                service.fetchSeriesSuggestions(
                    query,
                    id,
                    filters,
                    filterType
                )
            )

            "author_id" -> SearchResult.Response(
                query,
                service.fetchAuthorSuggestions(
                    query,
                    id,
                    filters,
                    filterType
                )
            )

            else -> SearchResult.Empty
        }
    }

    /**
     * Always returns a Response, with the query taken from the state.
     */
    suspend fun loadItems(dataSearch: SearchState): SearchResult {
        val suggestions = service.fetchFacetSuggestions(dataSearch)
        return SearchResult.Response(dataSearch.query, suggestions)
    }
}

/*
 * Models two search states that share a query: one holds an entity and filter items, the other
 * adds a label and result filters.
 */
package search2

import app.filter2.CatalogFilter

sealed class SearchState {
    abstract val query: String

    class SearchQuery(
        override val query: String,
        val entity: String,
        val items: List<CatalogFilter>
    ) : SearchState()

    class SearchResults(
        override val query: String,
        val entity: String,
        val label: String,
        val results: List<CatalogFilter>
    ) : SearchState()
}

/*
 * Search outcome: either the query with its matched suggestions, or Empty.
 */
package app.search2

sealed class SearchResult {
    data class Response(
        val query: String,
        val values: List<MatchFilterSearchSuggestionDomain>
    ) : SearchResult()
    object Empty : SearchResult()
}

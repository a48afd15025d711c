/*
 * Holds the search screen's query, loading and error flags, history, popular queries and
 * suggestion groups, and derives hint words from the suggestions. The hint getter rebuilds the
 * list on each read, and INITIAL is the empty starting state.
 */
package search.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import app.search.SearchHistoryItem
import app.search.SuggestionsGroups

data class SearchSuggestionsState(
    val query: TextFieldValue,

    val isLoading: Boolean,

    val error: ParsedError?,

    val searchHistory: List<SearchHistoryItem>,

    val popularQueries: PopularQueriesUi,

    val searchResult: SuggestionsGroups,
) {
    /** Hint words under the search field; none while the field is blank. */
    val hint: List<String> get() = if (query.text.isBlank()) emptyList() else buildSuggestions()

    companion object {
        val INITIAL = SearchSuggestionsState(
            query = TextFieldValue(),
            isLoading = false,

            error = null,

            searchHistory = emptyList(),

            popularQueries = PopularQueriesUi(
                isLoading = false,
                queries = emptyList()
            ),

            searchResult = SuggestionsGroups.EMPTY
        )
    }

    /**
     * Collects up to three distinct words from the suggestions: the first word inside the
     * "{{...}}" marks when it differs from the query's first word, otherwise the last word
     * after the closing "}}".
     */
    fun buildSuggestions(): List<String> {
        // Keeps insertion order, so hints follow the order of the suggestions.
        val uniqueSuggestions = mutableListOf<String>()
        // Needs at least one word, since first() below throws on an empty list; the hint getter's
        // blank check ensures it.
        val words = query.text.trim().split(" ").filter { it.isNotEmpty() }
        searchResult.suggestions
            .filter { it.trim().isNotEmpty() }
            .forEach { suggestions ->
                val firstBold = suggestions.substringAfter("{{", suggestions)
                    .let { it.substringBefore("}}", it) }
                    .trim()
                    .split(" ")
                    .firstOrNull() ?: ""

                // The query word is lowercased but firstBold is not, so for query "red", the
                // suggestion "{{Red}} coat" adds "Red".
                if (firstBold.isNotEmpty() && firstBold != words.first().lowercase() && !uniqueSuggestions.contains(firstBold)) {
                    uniqueSuggestions.add(firstBold)
                }

                if (firstBold == words.first().lowercase()) {
                    // For query "red dress" and suggestion "{{red}} dress long", this takes "dress
                    // long" and adds "long"; without "}}", the whole suggestion is used.
                    val lastBold = suggestions.substringAfter("}}", suggestions)
                        .trim()
                        .split(" ")
                        .lastOrNull() ?: ""

                    if (lastBold.isNotEmpty() && !uniqueSuggestions.contains(lastBold)) {
                        uniqueSuggestions.add(lastBold)
                    }
                }
            }
        // All candidates are gathered first, then cut to the first three.
        return uniqueSuggestions.take(3)
    }
}

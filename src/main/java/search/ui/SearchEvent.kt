/*
 * Events of the search screen: the start and result of a suggestions load, the outcome of the
 * popular-phrases load, loaded history and edited query.
 */
package search.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchHistoryItem
import app.search.SuggestionsGroups

sealed class SearchEvent {

    data object SearchLoadingStarted : SearchEvent()
    class SearchResultLoaded(val searchResult: SuggestionsGroups) : SearchEvent()

    data object PopularPhrasesLoadingStarted : SearchEvent()
    class PopularPhrasesLoaded(val popularQueries: List<String>) : SearchEvent()
    data object PopularPhrasesLoadingFailed : SearchEvent()

    class SearchHistoryLoaded(val searchHistory: List<SearchHistoryItem>) : SearchEvent()

    /**
     * Holds the whole TextFieldValue, so selection and composition travel with the text.
     */
    class NewQueryEntered(val newQuery: TextFieldValue): SearchEvent()
}

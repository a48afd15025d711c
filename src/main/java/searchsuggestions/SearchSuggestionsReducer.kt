/*
 * Folds search events into one SearchSuggestionsState held in a MutableStateFlow, which collectors
 * can observe. Each event changes only its own fields by copying the latest state inside update,
 * which applies the change atomically.
 */
package searchsuggestions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import search.ui.PopularQueriesUi
import search.ui.SearchEvent
import search.ui.SearchSuggestionsState
import ui.EventSink

class SearchSuggestionsReducer : EventSink<SearchSuggestionsState, SearchEvent> {
    val stateFlow = MutableStateFlow(SearchSuggestionsState.INITIAL)
    override fun handle(event: SearchEvent){
        when(event) {
            is SearchEvent.SearchResultLoaded -> {
                // Clearing isLoading here ends the loading phase that SearchLoadingStarted began.
                stateFlow.update { it.copy(
                    searchResult = event.searchResult,
                    isLoading = false
                ) }
            }
            is SearchEvent.SearchHistoryLoaded -> {
                // History arrival leaves isLoading alone, so it cannot end a pending search.
                stateFlow.update { it.copy(
                    searchHistory = event.searchHistory
                ) }
            }
            // Only the flag changes, so queries already shown stay visible while reloading.
            SearchEvent.PopularPhrasesLoadingStarted -> stateFlow.update { it.copy(
                popularQueries = it.popularQueries.copy(
                    isLoading = true,
                )
            ) }
            is SearchEvent.PopularPhrasesLoaded -> stateFlow.update { it.copy(
                popularQueries = PopularQueriesUi(
                    isLoading = false,
                    queries = event.popularQueries,
                )
            ) }
            // A failure discards any earlier queries instead of keeping stale ones, and raises the
            // error flag.
            SearchEvent.PopularPhrasesLoadingFailed -> stateFlow.update { it.copy(
                popularQueries = PopularQueriesUi(
                    isLoading = false,
                    queries = emptyList(),
                    error = true,
                )
            ) }
            is SearchEvent.NewQueryEntered -> stateFlow.update { it.copy(
                query = event.newQuery,
            ) }
            is SearchEvent.SearchLoadingStarted -> stateFlow.update { it.copy(
                isLoading = true
            ) }
        }
    }
}

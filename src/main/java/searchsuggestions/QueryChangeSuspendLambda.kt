/*
 * Handles one text-field change. It sends the raw text to the view model's query flow and stores
 * the new field value in the reducer state. When the text is empty, it also resets the search
 * result to SuggestionsGroups.EMPTY.
 */
package searchsuggestions

import androidx.compose.ui.text.input.TextFieldValue
import app.search.SuggestionsGroups
import kotlinx.coroutines.CoroutineScope
import search.ui.SearchEvent

class QueryChangeSuspendLambda(
    private val viewModel: SearchSuggestionsViewModel,
    private val newQuery: TextFieldValue
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentQuery = newQuery.annotatedString.text
        viewModel.queryFlow.emit(currentQuery)
        viewModel.reducer.handle(SearchEvent.NewQueryEntered(newQuery))
        if (newQuery.annotatedString.text.isEmpty()) viewModel.reducer.handle(SearchEvent.SearchResultLoaded(SuggestionsGroups.EMPTY))
    }
}

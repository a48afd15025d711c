/*
 * Shows at most five history suggestions as a list, and hides the keyboard before passing a
 * clicked entry's string to the callback.
 */
package searchsuggestions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.SuggestionsGroups
import app.ui.details.SuggestionList
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment

class HistorySectionLambda(
    private val suggestions: SuggestionsGroups,
    private val fragment: SearchSuggestionsFragment,
    private val onItemClick: (String) -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // take(5) caps the list, so a result with only two history entries shows both rows.
        SuggestionList(
            items = suggestions.history.take(5),
            onClick = { fragment.hideKeyboard(); onItemClick(it) }
        )
    }
}

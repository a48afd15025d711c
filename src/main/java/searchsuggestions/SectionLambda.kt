/*
 * Draws one of two unrelated composables chosen by index. Every constructor argument is typed
 * loosely and cast inside the chosen branch. Index 0 shows the fast-search suggestions and hides
 * the keyboard before forwarding a clicked query. Any other index shows profile content inside a
 * pull-to-refresh box. That box refreshes through the profile fragment and takes its padding from
 * the scope argument. Argument types must match the index, because a mismatch throws
 * ClassCastException at the cast.
 */
package searchsuggestions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.profile.compose.ProfileContent
import app.profile.compose.ProfileUiState
import app.refresh.PullToRefreshBox
import app.ui.details.FastSearchSection
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment
import search.ui.SearchSuggestionsState

class SectionLambda(
    private val state: Any,
    private val actions: BaseFragment,
    private val trailingContent: Any,
    private val index: Int
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (this.index) {
            0 -> {
                val suggestionsState = state as SearchSuggestionsState
                val fragment = actions as SearchSuggestionsFragment
                // Only the function arity is checked by this cast, so a wrong parameter type fails
                // only when the lambda is called.
                val onSuggestionClick = trailingContent as (String) -> Unit
                FastSearchSection(
                    suggestions = suggestionsState.fastSearchQueries,
                    onQueryClick = { fragment.hideKeyboard(); onSuggestionClick(it) }
                )
            }
            else -> {
                val profileState = state as State<ProfileUiState>
                val fragment = actions as ProfileFragment
                val profileActions = trailingContent as ProfileActions
                val padding = scope as PaddingValues
                PullToRefreshBox(
                    isRefreshing = profileState.value.isRefreshing,
                    onRefresh = { fragment.refresh() },
                    modifier = Modifier.padding(padding)
                ) {
                    ProfileContent(fragment, profileState, profileActions)
                }
            }
        }
    }
}

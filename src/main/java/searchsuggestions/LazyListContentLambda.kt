/*
 * Fills the suggestions lazy list from the current screen state and picks one of three layouts
 * from the query length and the search result contents. Short or blank queries show search history
 * and popular phrases. A query with no products, categories or history shows a single search-for
 * row. Otherwise each non-empty result group becomes its own list item. Click callbacks come from
 * the constructor, and several are wrapped so the keyboard is hidden first.
 */
package searchsuggestions

import androidx.compose.foundation.lazy.LazyListScope
import app.search.SearchHistoryItem
import app.ui.details.searchHistoryItems
import search.ui.SearchSuggestionsState
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment

class LazyListContentLambda(
    private val state: SearchSuggestionsState,
    private val onClearAllClick: () -> Unit,
    private val onDeleteQueryClick: (SearchHistoryItem) -> Unit,
    private val fragment: SearchSuggestionsFragment,
    private val onQueryClick: (String) -> Unit,
    private val onSuggestionClick: (Any) -> Unit,
    private val onHistoryClick: (Any) -> Unit,
    private val onTrendClick: (Any) -> Unit,
    private val onRemoveClick: (Any) -> Unit,
    private val onShowMore: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val query = state.query.annotatedString.text
        val search = state.searchResult

        when {
            // A query like " a " trims to one character and lands here, even when search results
            // exist.
            query.isBlank() || query.trim().length < 2 -> {
                if (state.searchHistory.isNotEmpty()) {
                    scope.searchHistoryItems(
                        items = state.searchHistory,
                        onItemClick = { fragment.hideKeyboard(); onQueryClick(it.query) },
                        onClearAllClick = onClearAllClick,
                        onDeleteQueryClick = onDeleteQueryClick
                    )
                }

                // The section is added while loading even if no phrases have arrived yet, so it is
                // present before the list fills.
                if (state.popularQueries.isLoading || state.popularQueries.queries.isNotEmpty()) {
                    scope.item {
                        PopularPhrasesSection(
                            phrases = state.popularQueries.queries,
                            searchHistory = state.searchHistory,
                            onQueryClick = onQueryClick
                        )
                    }
                }
            }
            // Brands are not checked here, so a result that holds only brands takes this branch
            // and shows no brand section.
            search.products.isEmpty() && search.categories.isEmpty() && search.history.isEmpty() -> {
                if (query.isNotBlank()) {
                    scope.item {
                        // Kind 0 draws the search-for row, and this is the LazyItemScope of the
                        // added item.
                        SuggestionsContentLambda(onShowMore, 0, state)(this)
                    }
                }
            }
            else -> {
                // Each item below is added only when its group is non-empty, and the order of
                // these checks is the order on screen.
                if (state.fastSearchQueries.isNotEmpty()) {
                    scope.item {
                        SectionLambda(state, fragment, onSuggestionClick, 0)(this)
                    }
                }

                if (search.history.isNotEmpty()) {
                    scope.item {
                        HistorySectionLambda(search, fragment, onQueryClick)(this)
                    }
                }

                if (search.categories.isNotEmpty()) {
                    scope.item {
                        // Categories go through HistorySection with onHistoryClick, while search
                        // history uses HistorySectionLambda above.
                        HistorySection(
                            suggestions = search,
                            onItemClick = onHistoryClick
                        )
                    }
                }

                if (search.brands.isNotEmpty()) {
                    scope.item {
                        TrendsSection(
                            suggestions = search,
                            onClick = onTrendClick
                        )
                    }
                }

                if (search.products.isNotEmpty()) {
                    scope.item {
                        RemovedSection(
                            suggestions = search,
                            query = query,
                            history = state.searchHistory,
                            onClick = onRemoveClick
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows a search-suggestions screen built with Compose inside a Hilt-injected fragment. Content
 * collects the view model's state and passes it, with a callback for each user action, to
 * SearchSuggestionsContent. The view model answers with SearchEffect values, which handleEffect
 * turns into a search-result navigation, an opened link or a tab switch. A centred placeholder
 * covers the list while every source of suggestions is empty. onCreate logs an analytics event for
 * the screen.
 */
package ru.galtano.mobile.ui.featureScreens.searchsuggestions

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.di.SearchResultAction
import bottomnav.BasketDestination
import dagger.hilt.android.AndroidEntryPoint
import ui.AnimationType
import ru.galtano.mobile.R
import product.model.ProductCatalogDomain
import app.search.ProductSummary
import app.search.SearchCategory
import ru.galtano.mobile.ui.base.BaseFragment
import systembars.SystemBarsController
import search.ui.SearchEffect
import search.ui.SearchSuggestionsState
import searchsuggestions.SearchSuggestionsViewModel
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import product.ui.SearchSuggestionsBar
import product.ui.searchSuggestionsItems

@AndroidEntryPoint
class SearchSuggestionsFragment : Hilt_SearchSuggestionsFragment<SearchEffect, SearchSuggestionsViewModel>() {

    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is finally removed.
     */
    override val viewModel: SearchSuggestionsViewModel by viewModels()

    override val systemBarsController: SystemBarsController = SystemBarsController.Default

    @Composable
    override fun Content() {
        // Each new value from the state flow recomposes Content, and the delegate reads the latest
        // value.
        val state by viewModel.state.collectAsState()
        SearchSuggestionsContent(
            state = state,
            onQueryChange = viewModel::handleQueryChange,
            onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onClearHistory = viewModel::clearSearchHistory,
            onTextHintClick = viewModel::handleTextHintClick,
            onCategoryClick = viewModel::handleCategoryClick,
            onAuthorClick = viewModel::handleAuthorClick,
            onProductClick = viewModel::handleProductClick,
            onTagClick = viewModel::handleTagClick,
            onSearchResult = viewModel::navigateToSearchResult,
            onHistoryClick = { viewModel.handleQueryChange(TextFieldValue(it)) },
            onSuggestion = { viewModel.handleQueryChange(TextFieldValue(it)) },
        )
    }

    override fun handleEffect(effect: SearchEffect) {
        // Both SelectTab and SelectPage choose a BasketDestination by position in entries. An
        // index outside that range throws instead of being ignored.
        when (effect) {
            is SearchEffect.RunSearch -> navigateTo(SearchResultAction(effect.query), animationTypeFlag = AnimationType.NONE)
            is SearchEffect.OpenLink -> openLink(webLink = effect.link)
            is SearchEffect.SelectTab -> selectTab(BasketDestination.entries[effect.tabIndex])
            is SearchEffect.SelectPage -> selectTab(BasketDestination.entries[effect.pageIndex])
        }
    }

    @Composable
    fun SearchSuggestionsContent(
        state: SearchSuggestionsState,
        onQueryChange: (TextFieldValue) -> Unit,
        onBack: () -> Unit,
        onClearHistory: () -> Unit,
        onHistoryClick: (String) -> Unit,
        onTextHintClick: (String) -> Unit,
        onCategoryClick: (SearchCategory) -> Unit,
        onProductClick: (ProductCatalogDomain) -> Unit,
        onAuthorClick: (ProductSummary) -> Unit,
        onSuggestion: (String) -> Unit,
        onSearchResult: () -> Unit,
        onTagClick: (String) -> Unit,
    ) {
        // The Box lets the placeholder below overlay the column and centre itself in the whole
        // screen.
        Box(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
            Column(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
                // The hint and onSuggestion are passed by position, so they must stay in the order
                // of the bar's parameters.
                SearchSuggestionsBar(
                    query = state.query,
                    state.hint,
                    onQueryChange = onQueryChange,
                    onBack = onBack,
                    onSuggestion
                )
                LazyColumn {
                    // All arguments are positional, and three of them are String callbacks.
                    // Reordering history, text-hint or tag clicks here would silently swap their
                    // handlers.
                    searchSuggestionsItems(
                        state,
                        onClearHistory,
                        onHistoryClick,
                        onTextHintClick,
                        onTagClick,
                        onCategoryClick,
                        onAuthorClick,
                        onProductClick,
                        onSearchResult
                    )
                }
            }
            // Placeholder shown while there is nothing at all to suggest
            if (
                state.searchResult.categories.isEmpty() &&
                state.searchResult.authors.isEmpty() &&
                state.searchResult.products.isEmpty() &&
                state.query.text.isBlank() &&
                state.searchHistory.isEmpty() &&
                state.popularQueries.queries.isEmpty() &&
                !state.popularQueries.error
            ) {
                // Reached only when all seven checks hold. A whitespace-only query such as "  "
                // still counts as blank. A popular-queries error keeps the placeholder hidden even
                // when every list is empty.
                Column(
                    modifier = androidx.compose.ui.Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription marks the image as decorative, so accessibility
                    // services skip it.
                    Image(painter = painterResource(R.drawable.ic_bookvoned_loading), contentDescription = null)
                    androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
                    Text(
                        text = LocalAppStrings.current.Empty,
                        modifier = androidx.compose.ui.Modifier.padding(horizontal = 20.dp),
                        color = LocalAppColors.current.text,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.body
                    )
                }
            }
        }
    }

    /**
     * Runs each time the fragment is created, including recreation after a configuration change,
     * so the event can be logged more than once per visit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appAnalyticsManager.logFirebaseEvent(
            bundleOf("item_list_name" to "search_pop_up"),
            "search_pop_up"
        )
    }
}

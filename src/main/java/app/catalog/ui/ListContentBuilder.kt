package app.catalog.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.analytics.AnalyticsEvents
import app.controls.ControlLambdas
import app.defaults.DefaultSlotLambdas
import app.entries.EntryLambdas
import app.filters.FiltersLambda
import app.indicators.IndicatorLambdas
import app.layout.LayoutLambdas
import app.paging.PagingSlots
import app.pagingui.pagingContent
import app.searchresult.SearchResultActions
import app.searchresult.SearchResultState
import app.widgets.WidgetLambdas
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment
import search.ui.SearchSuggestionsState

/**
 * The positional contract differs by kind. For kind 0: branch is SearchResultState, state is
 * SearchResultActions, actions is LazyListState, and p1 is LazyListScope. Otherwise: branch is
 * SearchSuggestionsFragment, state is SearchSuggestionsState, actions is a (String) -> Unit, and
 * p1 is the tag. Any other type throws.
 */
class ListContentBuilder(
    val branch: Any?,
    val state: Any?,
    val actions: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val searchState = branch as SearchResultState
                val searchActions = state as SearchResultActions
                val listState = actions as LazyListState
                val lazyListScope = p1 as LazyListScope
                val products = searchState.productsListState
                val productsActions = searchActions.productsActions
                val productListActions = productsActions.productListActions
                val onPagingInitErrorRetryClick = productsActions.onPagingInitErrorRetryClick
                // The layout and control slots get the same retry callback, so a paging init error
                // retry from either one triggers the same action.
                val slots = PagingSlots(
                    IndicatorLambdas(6),
                    LayoutLambdas(onPagingInitErrorRetryClick, 7),
                    DefaultSlotLambdas(7),
                    WidgetLambdas(0.toByte(), 4),
                    EntryLambdas(1),
                    ControlLambdas(onPagingInitErrorRetryClick, 3),
                    FiltersLambda(searchState, 3),
                )
                val emptyContent = EmptyListRenderer(searchActions, 0)
                lazyListScope.pagingContent(
                    listState,
                    products,
                    false,
                    slots,
                    productListActions,
                    null,
                    emptyContent.content,
                )
            }
            else -> {
                // Typed as BaseFragment only to read analyticsDispatcher for the event.
                val fragment: BaseFragment = branch as SearchSuggestionsFragment
                val suggestionsState = state as SearchSuggestionsState
                val onTagClick = actions as (String) -> Unit
                val tag = p1 as String
                // report the tag click before handing it on
                AnalyticsEvents.sendEvent(
                    fragment.analyticsDispatcher,
                    "\u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438",
                    "\u0422\u0435\u0433\u0438",
                    tag,
                    suggestionsState.search.query.text,
                )
                // Runs only after sendEvent returns. If sending throws, the tag is never handed
                // on.
                onTagClick(tag)
            }
        }
    }
}

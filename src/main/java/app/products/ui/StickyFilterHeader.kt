/*
 * Draws the sort-and-filter row as a sticky header that animates in and out as the list scrolls.
 * Content keeps the list's last seen index and offset in state remembered per LazyListState. It
 * passes these, together with the header's index, to ScrollMovedCheck inside derivedStateOf. The
 * row is shown when that check returns true or a refresh is running, but only while showHeader is
 * set.
 */
package app.products.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import productlist.ScrollMovedCheck
import app.productlist2.ProductListState
import paging2.PagingState
import ui.productlist.ProductListActions

class StickyFilterHeader(
    private val uiState: PagingState.Content<*>,
    private val lazyListState: LazyListState,
    val showHeader: Boolean,
    private val sortFilterState: ProductListState<*>,
    private val onFilterClick: ProductListActions
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {

        val rememberedRefreshing = remember {
            mutableStateOf(
                uiState.isRefreshing
            )
        }

        LaunchedEffect(uiState.isRefreshing) {
            rememberedRefreshing.value = uiState.isRefreshing

        }

        // Both values start from the list's position at first composition and are re-created when
        // a different LazyListState arrives. ScrollMovedCheck receives the state holders
        // themselves, not their current numbers.
        var lastIndex = remember(lazyListState) { mutableIntStateOf(lazyListState.firstVisibleItemIndex) }

        var lastOffset = remember(lazyListState) { mutableIntStateOf(lazyListState.firstVisibleItemScrollOffset) }

        val scrolledUp by remember(lazyListState) {
            // derivedStateOf recomputes when any state read inside the check changes. It
            // recomposes its readers only when the Boolean result flips.
            derivedStateOf {
                ScrollMovedCheck(
                    lazyListState, index, lastIndex, lastOffset
                ).invoke() as Boolean
            }
        }

        // When showHeader is false, the row stays hidden whatever the scroll or refresh state.
        // When it is true, a refresh alone is enough to show the row.
        AnimatedVisibility(
            visible = (scrolledUp || uiState.isRefreshing) && showHeader,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            FilterSortRow(modifier = Modifier, state = sortFilterState.sortsAndFilters, actions = onFilterClick.sortAndFiltersActions)
        }
    }
}

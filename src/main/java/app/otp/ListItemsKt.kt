/*
 * Shows paged items in a horizontal lazy row, or the empty-state slot when the list has no items
 * and its refresh has settled.
 */
package app.otp

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.screens.ListCallbackFunction1

@Composable
fun ListContent(
    modifier: Modifier = Modifier,
    listItems: LazyPagingItems<*>,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    itemCallbacks: LazyListState = rememberLazyListState(),
    spring: AnimationSpec<Float>,
    emptyContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val kind = listItems.itemCount
    // Empty content appears only when there are zero items and the refresh state equals a
    // not-loading state with endOfPaginationReached false, so a loading or failed refresh still
    // draws the row.
    if (kind == 0 && listItems.loadState.refresh == LoadState.NotLoading(endOfPaginationReached = false)) {
        emptyContent()
    } else {
        // Scroll position lives in itemCallbacks, which by default is remembered, so it survives
        // recomposition.
        LazyRow(
            modifier = modifier,
            state = itemCallbacks,
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            content = remember(listItems, spring, content) {
                // Keyed on listItems, spring and content, so the same row content is reused across
                // recompositions until one of them changes.
                ListCallbackFunction1(listItems, spring, content, 2)
            },
        )
    }
}

/*
 * Shows a paged list inside a LazyColumn whose body comes from PagedLazyColumnContent, fed the
 * item, extra, end and loading slots plus the load-more callback, and rebuilt only when those
 * inputs change. While the paging state reports a refresh, a full-size spinner covers the list,
 * which stays composed underneath.
 */
package app.paging.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
fun <T : Any> PagedList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    pagingState: PagingState.Content<T>,
    spacing: Dp,
    contentPadding: PaddingValues,
    onLoadMore: () -> Unit,
    extraContent: LazyListScope.() -> Unit = {},
    endContent: (@Composable LazyItemScope.() -> Unit)? = null,
    loadingContent: (@Composable LazyItemScope.() -> Unit)? = {
        LoadingSpinner(modifier = Modifier.fillMaxWidth())
    },
    itemContent: @Composable (item: T, index: Int) -> Unit,
) {
    // Box stacks its children, so the refresh spinner declared after the LazyColumn draws on top
    // of it instead of replacing it.
    Box(modifier = modifier) {
        // itemContent is a remember key, so a new itemContent alone rebuilds the content.
        val lazyItem = remember(endContent, extraContent, pagingState, onLoadMore, loadingContent, itemContent) {
            PagedLazyColumnContent(
                extraContent,
                pagingState,
                endContent,
                loadingContent,
                onLoadMore,
                itemContent
            )
        }

        // Scroll position lives in state, so a caller-supplied LazyListState lets the caller keep
        // or control it.
        LazyColumn(
            contentPadding = contentPadding,
            state = state,
            verticalArrangement = Arrangement.spacedBy(spacing),
            content = lazyItem
        )

        if (pagingState.isRefreshing) {
            LoadingSpinner(
                modifier = Modifier.fillMaxSize()
            )

        }
    }
}

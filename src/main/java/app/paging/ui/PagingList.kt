/*
 * Shows the loaded items of a paging state in a lazy grid with a fixed number of columns. A
 * full-width header row comes first, then each item in a clickable cell, then a full-width
 * trailing row that shows loading content and asks for the next page. While the state reports
 * loading, a spinner covers the box.
 */
package app.paging.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * startPadding sets the gap between columns and spacing the gap between rows; a null itemKey keys
 * items by position.
 */
@Composable
fun <T : Any> PagingListContent(
    modifier: Modifier = Modifier,
    pagingState: PagingState.Content<T>,
    columns: Int = 2,
    startPadding: Dp = 24.dp,
    spacing: Dp = 32.dp,
    contentPadding: PaddingValues = PaddingValues(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 52.dp),
    onLoadMore: () -> Unit,
    onItemClick: (T) -> Unit = {},
    headerContent: @Composable () -> Unit = {},
    loadingContent: @Composable () -> Unit,
    itemKey: ((T) -> Any)?,
    itemContent: @Composable (item: T) -> Unit
) {
    // Later children of a Box are drawn over earlier ones, which puts the spinner above the grid.
    Box(modifier = modifier) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            state = rememberLazyGridState(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(startPadding)
        ) {
            // maxLineSpan gives the header a whole row, so the first item starts a fresh row.
            item(span = { GridItemSpan(maxLineSpan) }) {
                headerContent()
            }
            items(items = pagingState.products, key = itemKey) { item ->
                Box(modifier = Modifier.clickable { onItemClick(item) }) {
                    itemContent(item)
                }
            }
            // Reaching the last row asks for the next page.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Keyed on the item count, so this fires once per loaded page while the row is
                // composed; a new state with the same items does not ask again.
                LaunchedEffect(pagingState.products.size) { onLoadMore() }
                loadingContent()
            }
        }

        // The spinner is added over the grid rather than replacing it, so the loaded items stay
        // composed underneath.
        if (pagingState.isLoading) {
            LoadingSpinner(Modifier.fillMaxSize())
        }
    }
}

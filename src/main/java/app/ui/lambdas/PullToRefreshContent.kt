/*
 * Content of a pull-to-refresh box: it renders the loaded pages as a PagedList. Items are spaced
 * 40 dp apart with 32 dp of bottom padding, and each item is drawn by PageContentLambda using the
 * stored click and action callbacks.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import pages.PageContent
import paging2.PagingState
import app.paging.ui.PagedList

internal class PullToRefreshContent(
    private val pagingState: PagingState.Content<PageContent>,
    private val onRefresh: () -> Unit,
    private val onItemClick: (PageContent) -> Unit,
    private val onAction: (PageContent) -> Unit
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // onRefresh is passed as onLoadMore, so the list's load-more trigger calls the same
        // callback as a refresh.
        PagedList(
            pagingState = pagingState,
            itemContent = PageContentLambda(
                onItemClick,
                onAction
            ),
            spacing = 40.dp,
            contentPadding = PaddingValues(bottom = 32.dp),
            onLoadMore = onRefresh
        )
    }
}

/*
 * Shows loaded selections inside a pull-to-refresh box whose gesture calls onRetry.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import pages.PageContent
import app.refresh.PullToRefreshBox
import paging2.PagingState

@Composable
internal fun PageSelectionPagedContent(
    state: PagingState.Content<PageContent>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onPageSelected: (PageContent) -> Unit,
    onItemClick: (PageContent) -> Unit
) {
    // refreshing is fixed at false here. PullToRefreshContent returns a lambda over the box's
    // scope, which is invoked with this.
    PullToRefreshBox(
        refreshing = false,
        onRefresh = onRetry,
        content = {
            PullToRefreshContent(
                state,
                onBack,
                onPageSelected,
                onItemClick
            )(this)
        }
    )
}

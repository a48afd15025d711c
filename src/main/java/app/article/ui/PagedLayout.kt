/*
 * Renders loaded paged content inside a pull-to-refresh container that calls onRefresh when
 * pulled. Its body is a PullRefreshBox in mode 0, which gets the Content state, onLoadMore, and
 * content and emptyContent as the item save and retry handlers.
 */
package app.article.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import paging2.PagingState
import app.refresh.PullToRefresh

class PagedLayout(
    val onRefresh: () -> Unit,
    val onLoadMore: () -> Unit,
    val content: Function2<*, *, *>,
    val emptyContent: Function2<*, *, *>,
) : (BoxScope, PagingState.Content<*>, Composer, Int) -> Unit {
    override fun invoke(
        boxScope: BoxScope,
        state: PagingState.Content<*>,
        composer: Composer,
        i: Int
    ) {
        PullToRefresh(
            false,
            onRefresh,
            null,
            composableLambda(
                composer,
                1421743446,
                true,
                PullRefreshBox(
                    state,
                    onLoadMore,
                    content,
                    emptyContent,
                    0
                )
            ),
            composer,
            3078,
            4
        )
    }
}

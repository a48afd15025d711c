/*
 * Builds the article list screen: it applies the given padding, fills the available space and
 * hands the list's paging state to PagedUI along with several slot contents. An initial load error
 * shows PagedBody and an empty list shows EmptyStateContent, both calling onRefresh. Loaded
 * content goes to PagedLayout, with refresh, load-more and the two item handlers.
 */
package app.article.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.articles.state.ArticlesListState
import app.common.ui.EmptyStateContent
import app.paging.ui.PagedUI

class PagedScreen(
    val state: ArticlesListState,
    val onRefresh: () -> Unit,
    val onLoadMore: () -> Unit,
    val content: Function2<*, *, *>,
    val emptyContent: Function2<*, *, *>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        i: Int
    ) {
        var i2 = i
        // If the caller left the padding's flags unset, the composer is asked whether the padding
        // changed, so skipping can be decided below.
        if (i2 and 6 == 0) {
            i2 = i2 or if (composer.changed(paddingValues)) 4 else 2
        }
        // When the flags show no change and the composer allows skipping, the body is not run and
        // the previous output stays.
        if (composer.shouldExecute((i2 and 19) != 18, i2 and 1)) {
            val modifier =
                Modifier.padding(paddingValues).fillMaxSize()
            // The paging state is read from the list state on each run, so a new state value
            // reaches PagedUI directly.
            val pagingState = state.pagingState
            val initialLoadingErrorContent = composableLambda(
                composer,
                -1844093589,
                true,
                PagedBody(onRefresh, 0)
            )
            val emptyStateContent = composableLambda(
                composer,
                -805030485,
                true,
                EmptyStateContent(onRefresh, 1)
            )
            PagedUI(
                modifier,
                pagingState,
                null,
                DefaultContent,
                initialLoadingErrorContent,
                emptyStateContent,
                composableLambda(
                    composer,
                    -1345177856,
                    true,
                    PagedLayout(onRefresh, onLoadMore, content, emptyContent)
                ),
                composer,
                1797120,
                4
            )
        } else {
            // Skipping must still close the group so the slot table stays aligned with the caller.
            composer.skipToGroupEnd()
        }
    }
}

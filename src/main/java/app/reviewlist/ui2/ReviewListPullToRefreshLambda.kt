/*
 * Composable body for a Box that builds the reviews screen Scaffold. It creates a toolbar state
 * and attaches that state's nested-scroll connection to the Scaffold modifier, so scrolling inside
 * the content reaches the toolbar. The top bar gets the same toolbar state together with
 * onRefresh. The content lambda receives the list state and all the remaining callbacks unchanged.
 * The Scaffold's container color comes from the theme background.
 */
package app.reviewlist.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.toolbar.rememberToolbarState
import app.ui.sizing.AppColors
import app.ui.sizing.LocalAppColors
import reviews.ReviewsListState

class ReviewListPullToRefreshLambda(
    public val onRefresh: Function0<Unit>,
    public val state: ReviewsListState,
    public val onRetry: Function0<Unit>,
    public val onReviewClick: Function1<Any?, Unit>,
    public val onLoadMore: Function0<Unit>,
    public val filters: Function1<Any?, Unit>,
    public val onSortChange: Function1<Any?, Unit>,
    public val onFilterChange: Function1<Any?, Unit>,
    public val pagedContent: Function2<Any?, Any?, Unit>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        // shouldExecute uses the change flags to decide whether to build the Scaffold; when it
        // returns false, the group is skipped.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            // One toolbar state is shared by the scroll connection and the top bar lambda, so
            // scrolling the content acts on that same top bar.
            val toolbarState = rememberToolbarState(p2)
            val connection = toolbarState.nestedScrollConnection
            Scaffold(
                Modifier.nestedScroll(connection, null),
                rememberComposableLambda(1198805201, true, ReviewListTopBarLambda(toolbarState, onRefresh, 0), p2),
                null,
                null,
                null,
                0,
                (p2.consume(LocalAppColors) as AppColors).background,
                0L,
                null,
                rememberComposableLambda(
                    -2129090788,
                    true,
                    ReviewListScaffoldLambda(
                        state,
                        onRetry,
                        onReviewClick,
                        onLoadMore,
                        filters,
                        onSortChange,
                        onFilterChange,
                        pagedContent
                    ),
                    p2
                ),
                p2,
                805306416,
                444
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}

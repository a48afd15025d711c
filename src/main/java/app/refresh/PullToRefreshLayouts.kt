/*
 * Two composables wrap content in a Box with the Material pullRefresh modifier and draw a
 * PullRefreshIndicator at the top center. The Box variant forwards the caller's refreshing flag,
 * so the indicator keeps spinning while it is true. The list variant always passes false, so the
 * indicator only follows the drag and then retracts.
 */
package app.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState

/**
 * Box with pull-to-refresh handling; the refresh indicator is drawn at the top center above
 * [content].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
){
    // The same refreshing value goes to this state and to the indicator, so the gesture state and
    // the drawn spinner agree.
    val refreshState = rememberPullRefreshState(refreshing, { onRefresh() })
    // Content is emitted first, so the indicator declared after it is drawn on top.
    Box(
        modifier = modifier.pullRefresh(refreshState),
        content = {
            content()
            PullRefreshIndicator(
                refreshing = refreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        },
    )
}

/**
 * List that can be pulled down to call [onRefresh]; the indicator is never shown as refreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefreshList(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    listModifier: Modifier,
    listState: LazyListState,
    content: LazyListScope.() -> Unit,
) {
    // With false, the state never enters refreshing mode, so after release the indicator hides
    // even while the caller's refresh work is still running.
    val refreshState = rememberPullRefreshState(false, { onRefresh() })
    // The modifier sits on the outer Box, so nested scroll from the LazyColumn reaches it and a
    // pull at the top of the list drives the indicator.
    Box(modifier = modifier.pullRefresh(refreshState)) {
        LazyColumn(modifier = listModifier, state = listState, content = content)
        // Declared after the list so it draws above the items.
        PullRefreshIndicator(
            refreshing = false,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

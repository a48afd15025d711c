/*
 * Picks one slot to compose inside a Box according to the concrete PagingState subtype, so each
 * state gets its own UI and only one slot runs per composition.
 */
package app.paging.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import paging2.PagingState

/**
 * idleContent defaults to LoadingPageContent, which draws nothing, so the idle state shows an
 * empty Box unless a slot is passed.
 */
@Composable
fun PagedUI(
    modifier: Modifier = Modifier,
    pagingState: PagingState<*>,
    idleContent: @Composable BoxScope.(PagingState.Idle) -> Unit = LoadingPageContent,
    loadingContent: @Composable BoxScope.(PagingState.Loading) -> Unit,
    errorContent: @Composable BoxScope.(PagingState.InitialError) -> Unit,
    emptyContent: @Composable BoxScope.(PagingState.Empty) -> Unit,
    content: @Composable BoxScope.(PagingState.Content<*>) -> Unit,
) {
    Box(modifier = modifier) {
        when (val state = pagingState) {
            is PagingState.Idle -> {
                idleContent(state)
            }

            is PagingState.Loading -> {
                loadingContent(state)
            }

            is PagingState.Empty -> emptyContent(state)
            is PagingState.InitialError -> errorContent(state)

            is PagingState.Content<*> -> {
                content(state)
            }
        }
    }
}

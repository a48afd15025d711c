/*
 * Picks what the padded, full-size body shows from the current paging state through PagedUI. An
 * initial error gets the centered error placeholder with retry, and loading and empty states draw
 * nothing. Loaded content goes to PageSelectionPagedContent.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pages.PageContent
import app.paging.PageSelectionListState
import app.paging.ui.PagedUI
import paging2.PagingState

@Composable
internal fun PageSelectionScaffold(
    padding: PaddingValues,
    state: PageSelectionListState,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onPageSelected: (PageContent) -> Unit,
    onItemClick: (PageContent) -> Unit
) {
    // onRetry serves two paths: the error placeholder's retry button and the pull-to-refresh
    // gesture inside PageSelectionPagedContent.
    PagedUI(
        modifier = Modifier.padding(padding).fillMaxSize(),
        pagingState = state.paging,
        loadingContent = { },
        errorContent = { error -> PageSelectionSlotContent(error, onRetry) },
        emptyContent = { },
        content = { content ->
            PageSelectionPagedContent(
                content as PagingState.Content<PageContent>,
                onBack,
                onRetry,
                onPageSelected,
                onItemClick
            )
        }
    )
}

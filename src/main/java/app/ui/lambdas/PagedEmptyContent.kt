/*
 * Empty-state content for a paged box: it ignores the idle paging state and centres
 * EmptyStateScreen inside the BoxScope it receives.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import paging2.PagingState
import app.tabs.EmptyStateScreen

internal class PagedEmptyContent : @Composable (BoxScope, PagingState.Idle) -> Unit {

    @Composable
    override fun invoke(
        scope: BoxScope,
        state: PagingState.Idle
    ) {
        with(scope) {
            // The alignment modifier needs BoxScope, which is why the call runs inside
            // with(scope).
            EmptyStateScreen.EmptyState(
                Modifier.align(Alignment.Center), currentComposer, 0
            )
        }
    }
}

/*
 * Shows a LoadingSpinner centred in the enclosing box while paging is loading; the loading state
 * is not read.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

internal class PagedLoadingContent : @Composable (BoxScope, PagingState.Loading) -> Unit {
    @Composable
    override fun invoke(
        scope: BoxScope,
        state: PagingState.Loading
    ) {
        // with(scope) brings the BoxScope align modifier into reach, which places the spinner at
        // the box centre.
        with(scope) {
            LoadingSpinner(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

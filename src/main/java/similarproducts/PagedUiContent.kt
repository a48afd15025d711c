/*
 * Fills the paged-content slot with a ChipRow whose click handler is a BasketFunction built from
 * the screen state and callbacks.
 */
package similarproducts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.about.BasketFunction
import app.actions2.ChipRow
import app.lambdas.BoxScope
import app.product.state.AuthScreenCallbacks
import app.product.state.SimilarProductsState
import paging2.PagingState

class PagedUiContent(
    private val state: SimilarProductsState,
    private val callbacks: AuthScreenCallbacks
) : @Composable BoxScope.(PagingState.Content) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope, content: PagingState.Content) {
        // Remembered per state and callbacks pair, so ChipRow keeps the same handler until either
        // of them changes.
        val onClick = remember(state, callbacks) {
            BasketFunction(state = state, messageId = 5, callbacks = callbacks)
        }
        ChipRow(onClick = onClick)
    }
}

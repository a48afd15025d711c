/*
 * Picks the scaffold body from the captured state's isAvailable flag. Available pages get
 * PageSelectionItem, and others get PageSelectionItemWithClick. That second branch alone receives
 * the update callback, which forwards its events to onEvent.
 */
package app.pageselection.detail

import app.productpage2.ProductPageState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import me.onebone.toolbar.CollapsingToolbarScaffoldScope

class ScaffoldContent(
    private val uiState: ProductPageState,
    private val callbacks: ProductPageActions,
    private val listState: LazyListState,
    private val onEvent: (ProductPageUpdate) -> Unit
) {
    @Composable
    fun render(scope: CollapsingToolbarScaffoldScope) = if (uiState.isAvailable) {
        PageSelectionItem(uiState = uiState, callbacks = callbacks, listState = listState)
    } else {
        PageSelectionItemWithClick(
            uiState = uiState,
            callbacks = callbacks,
            listState = listState,
            onEvent = { onEvent(it) }
        )
    }
}

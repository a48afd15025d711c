/*
 * Picks a renderer by kind. Kind 0 reads payload as a list of book items and extra as
 * OrderDetailActions, feeding ItemsList. Any other kind reads them as ContentModel and
 * ScreenState.Content. Callers must pass matching types, because the casts throw during
 * composition otherwise.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import content.ContentBlock
import model.ContentModel
import app.orders.OrderDetailActions
import state.ScreenState

class OrderListItemContent(
    val payload: Any,
    val kind: Int,
    val extra: Any,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            // OrderListContent always uses kind 0 for the collapsed item list.
            0 -> ItemsList(
                items = payload as List<BookItemUiModel>,
                onAddToPush = (extra as OrderDetailActions).pushToggleActions.onItemToggle,
            )
            else -> ContentBlock(
                payload as ContentModel,
                extra as ScreenState.Content,
            )
        }
    }
}

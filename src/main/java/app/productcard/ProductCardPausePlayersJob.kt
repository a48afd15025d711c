/*
 * Builds a coroutine body that turns a PagerValue reading of productState into a snapshot flow. It
 * hands that flow, with a ProductCardMediaSelectJob holding the same players, product and actions,
 * to D0.d_2.m.
 */
package app.productcard

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.SnapshotStateKt
import app.pager.PagerValue
import app.product.ProductCardUiState
import app.product.actions.ProductPageActions

class ProductCardPausePlayersJob(
    val productState: G.V_2,
    val players: Map<String, n2.w_2>,
    val productWrapper: ProductCardUiState.ProductState,
    val actions: ProductPageActions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-runs the PagerValue block and emits when the snapshot state it reads
        // changes.
        val flow = androidx.compose.runtime.snapshotFlow(PagerValue(productState, 3))
        D0.d_2.m(flow, ProductCardMediaSelectJob(players, productWrapper, actions))
    }

    // For every emitted index, pauses all players and reports the media shown at that index
    class ProductCardMediaSelectJob(
        val players: Map<String, n2.w_2>,
        val productWrapper: ProductCardUiState.ProductState,
        val actions: ProductPageActions,
    ) : suspend (Int) -> Unit {
        override suspend fun invoke(index: Int) {
            for (entry in players.entries) {
                // Every player in the map is paused, including any bound to the media at the new
                // index.
                entry.value.pause()
            }

            // getOrNull means an index past the media list skips the report instead of throwing.
            val media = productWrapper.productMainData.product.media.getOrNull(index)
            if (media != null) {
                // The reported position is one-based: index 0 is reported as 1.
                actions.onMediaShown(media, index + 1)
            }
        }
    }
}

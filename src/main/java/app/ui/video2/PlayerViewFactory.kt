/*
 * Builds content for two callers behind one function type. Kind 0 turns an Android Context into a
 * configured PlayerView. Any other kind adds a header and item rows to a LazyListScope. The
 * private constructor stores both callers' values in the same untyped fields, and each public
 * constructor fixes the kind and the field order.
 */
package app.ui.video2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.loyalty.ItemContentLambda
import app.loyalty.ListItemAccessor
import app.loyalty.ListItemContent
import bonus.CardState

@Suppress("UNCHECKED_CAST")
class PlayerViewFactory private constructor(
    val kind: Int,
    val source: Any?,
    val state: Any?,
    val action: Function<*>,
    val callback: Any?,
) : Function1<Any, Any> {

    /**
     * Stores onClose as action and the controls-shown state as callback.
     */
    constructor(
        player: ExoPlayer,
        mutedState: MutableState<Boolean>,
        onClose: (Long, Boolean) -> Unit,
        controlsState: MutableState<Boolean>,
    ) : this(0, player, mutedState, onClose, controlsState)

    /**
     * Stores onItemClick as action and onHeaderClick as callback, the reverse of their parameter
     * order.
     */
    constructor(
        items: List<*>,
        cardState: CardState,
        onHeaderClick: () -> Unit,
        onItemClick: (Any?) -> Unit,
    ) : this(1, items, cardState, onItemClick, onHeaderClick)

    /**
     * The argument is a Context for kind 0 and a LazyListScope for every other kind.
     */
    override fun invoke(context: Any): Any {
        when (kind) {
            0 -> {
                val view = PlayerView(context as Context)
                view.setPlayer(source as ExoPlayer)
                // Volume starts at 0 when muted and at 1 otherwise; later mute changes are not
                // applied here.
                view.player?.volume = if ((state as MutableState<Boolean>).value) 0f else 1f
                view.setShowNextButton(false)
                view.setShowPreviousButton(false)
                view.setFullscreenButtonState(true)
                view.setFullscreenButtonClickListener(PlayerActionRunner((action as (Long, Boolean) -> Unit), source as ExoPlayer, (state as MutableState<Boolean>)))
                // The controls state is written true or false as the controller shows or hides.
                view.setControllerVisibilityListener(PlayerCallback(callback, 0))
                return view
            }
            else -> {
                val items = source as List<*>
                val cardState = state as CardState
                val onHeaderClick = callback as () -> Unit
                val onItemClick = action as (Any?) -> Unit
                val scope = context as LazyListScope
                // The single header item is added first, then one row per list element.
                scope.item(
                    key = null,
                    contentType = null,
                ) {
                    ItemContentLambda(cardState, 0, onHeaderClick)(this)
                }
                scope.items(
                    items.size,
                    null,
                    ListItemAccessor(items),
                ) { index ->
                    ListItemContent(items, onItemClick)(this, index)
                }
                // The rows are added to the scope, so nothing useful is returned.
                return Unit
            }
        }
    }
}

/*
 * A single function object with four constructor slots reinterpreted per `kind`. Kind 0 looks up
 * or creates a video player per URL in a shared mutable map. Kind 1 applies edit commands,
 * forwards the value to an optional session and then to a callback. Kind 2 and the default kind
 * add one lazy-list item per element of a list, with the item content built from the other two
 * slots.
 */
package app.productcard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.TextFieldValue
import compose.internal.ComposableLambdaImpl
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.lists.ContentTypeProvider
import app.points.PointList
import app.product.actions.ProductPageActions
import reservation.map.MapReservationState
import reservation.map.SheetActions
import app.tabs.TabItemContent
import kotlin.jvm.internal.Ref

/**
 * Slots are typed Any? and cast inside each branch, so the caller must pass the types that kind
 * expects or a ClassCastException is thrown.
 */
class ProductListBuilder(
    val cache: Any?,
    val context: Any?,
    val actions: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The map given as `players` must be mutable at runtime, because new players are
                // written back into it.
                val players = cache as MutableMap<String, Any?>
                val context = context as Context
                val actions = actions as ProductPageActions
                val videoUrl = p1 as String

                // One player is created per video URL and kept in the cache
                var player = players[videoUrl]
                // A second call with the same URL returns the cached player, so each URL gets at
                // most one player per map.
                if (player == null) {
                    val exoPlayer = ExoPlayer.b(context).a()
                    player = exoPlayer
                    exoPlayer.N(2)
                    // The listener is bound to this URL and these actions before the player is
                    // stored.
                    exoPlayer.s.b0(VideoPlayerListener(actions, videoUrl))
                    players[videoUrl] = player
                }
                player as n2.w_2
            }

            1 -> {
                val onState = cache as L0.q0_2
                val onResult = context as (TextFieldValue) -> Unit
                val accumulatedState = actions as Ref.ObjectRef<a1.M_2?>
                val commands = p1 as List<*>

                // The session is read before applying the commands; if it is null, forwarding is
                // skipped but onResult is still called with the new value.
                val session = accumulatedState.element
                val value = onState.a(commands)
                session?.a(null, value)
                // The session receives the value before the callback does.
                onResult(value)
                Unit
            }

            2 -> {
                val products = cache as List<*>
                val rateState = context as G.c_2
                val state = actions as CoroutineScope
                val scope = p1 as LazyListScope

                val size = products.size
                val contentType = ContentTypeProvider(1, products)
                val itemContent = TabItemContent(products, rateState, state)
                // The item count equals the list size, so an empty list adds no items; no key
                // function is passed.
                scope.f(size, null, contentType, ComposableLambdaImpl(2039820996, itemContent, true))
                Unit
            }

            else -> {
                val components = cache as List<*>
                val state = context as SheetActions
                val palette = actions as MapReservationState.Content
                val scope = p1 as LazyListScope

                val size = components.size
                val contentType = PointList.ContentType(components)
                val itemContent = PointList.ItemContent(components, state, palette)
                // Same pattern as kind 2, with PointList content type and item content built over
                // the components, sheet actions and reservation content.
                scope.f(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                Unit
            }
        }
    }
}

/*
 * Adapts one untyped target to three callback interfaces: a Media3 listener event, a PlayerView
 * controller visibility listener, and an RxJava mapping function. Which interface is used decides
 * what the target must be. Only apply reads kind; the listener and visibility paths ignore it.
 */
package app.ui.video2

import app.eventpage.SwitchMapFunction
import app.handlers.ActionDispatchHandler
import app.catalog.basket.ItemsSummary
import app.basket4.BasketAction
import app.rx.SingleSourceMapper
import checkout2.CheckoutEffect
import suggestion.Order
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import io.reactivex.SingleSource
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class PlayerCallback(
    val target: Any?,
    val kind: Int,
) : PlayerView.ControllerVisibilityListener, ListenerSet.Event<Player.Listener>, Function<Any, Any> {

    // Reports the player's current volume to a listener.
    override fun invoke(listener: Player.Listener) {
        // Requires the target to be an ExoPlayer.
        listener.onVolumeChanged((target as ExoPlayer).volume)
    }

    /**
     * Zero is View.VISIBLE, so this writes true when the controller appears and false otherwise;
     * the target must be a MutableState<Boolean>.
     */
    override fun onVisibilityChanged(visibility: Int) {
        (target as MutableState<Boolean>).value = visibility == 0
    }

    /**
     * Kinds 1, 3 and 7 expect an ActionDispatchHandler, 2, 4 and 5 a SwitchMapFunction, 9 a
     * SingleSourceMapper, and 6 goes through the repository mapper. Kind 0 and any unlisted kind
     * fall to the last branch. Each result cast throws if the mapped value has another type.
     */
    override fun apply(value: Any): Any {
        when (kind) {
            1 -> return ((target as ActionDispatchHandler)).invoke(value) as CheckoutEffect
            2 -> return ((target as SwitchMapFunction)).invoke(value) as ItemsSummary
            6 -> return ProductsRepository.applyProductsListMapper((target as SwitchMapFunction), value)
            4 -> return ((target as SwitchMapFunction)).invoke(value) as BasketAction
            5 -> return ((target as SwitchMapFunction)).invoke(value) as BasketAction
            3 -> return ((target as ActionDispatchHandler)).invoke(value) as Order
            7 -> return ((target as ActionDispatchHandler)).invoke(value) as List<*>
            9 -> return ((target as SingleSourceMapper)).invoke(value) as SingleSource<*>
            else -> return ((target as SwitchMapFunction)).invoke(value) as List<*>
        }
    }
}

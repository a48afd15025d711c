/*
 * Each call launches a coroutine in the given scope that collects the card's dragFlow with a
 * SettleCollector built from the card state and velocity.
 */
package app.ui.extensions

import app.otp.CardState
import app.otp.SettleCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeableDragHandler(
    private val dragState: CardState<Any>
) {
    operator fun invoke(scope: CoroutineScope, velocity: Float) {
        scope.launch {
            val collector = SettleCollector(
                dragState = dragState,
                velocity = velocity
            )
            dragState.dragFlow.collect(collector)
        }
    }
}

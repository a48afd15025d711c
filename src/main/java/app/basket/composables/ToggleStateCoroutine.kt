/*
 * Flips a swipeable card to the opposite of its current anchor, suspending until the animation
 * ends.
 */
package app.basket.composables

import androidx.compose.material.SwipeableState as CardState

suspend fun toggleStateCoroutine(state: CardState<AnchoredBasketWishSnapshot>) {
    // Covers both anchor values, so no else branch.
    val newState = when (state.currentValue) {
        AnchoredBasketWishSnapshot.CLOSED -> AnchoredBasketWishSnapshot.OPEN
        AnchoredBasketWishSnapshot.OPEN -> AnchoredBasketWishSnapshot.CLOSED
    }
    state.animateTo(newState)
}

/*
 * Suspends while animating a swipeable card to its open anchor.
 */
package app.basket.composables

import androidx.compose.material.SwipeableState as CardState

suspend fun openStateCoroutine(state: CardState<AnchoredBasketWishSnapshot>) {
    state.animateTo(AnchoredBasketWishSnapshot.OPEN)
}

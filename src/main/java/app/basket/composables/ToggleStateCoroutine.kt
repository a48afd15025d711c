/*
 * Flips the card state between CLOSED and OPEN by animating to the value it does not currently
 * hold.
 */
package app.basket.composables

import app.otp.CardState

suspend fun toggleStateCoroutine(state: CardState<AnchoredBasketWishSnapshot>) {
    // The when has no else branch, so adding another value breaks compilation here.
    val newState = when (state.value) {
        AnchoredBasketWishSnapshot.CLOSED -> AnchoredBasketWishSnapshot.OPEN
        AnchoredBasketWishSnapshot.OPEN -> AnchoredBasketWishSnapshot.CLOSED
    }
    state.animateTo(newState)
}

package app.basket.composables

/**
 * The two anchor positions of the basket item's swipe sheet (CardState<AnchoredBasketWishSnapshot>): closed or open.
 * OpenStateCoroutine opens it, ToggleStateCoroutine flips it.
 */
enum class AnchoredBasketWishSnapshot {
    CLOSED,
    OPEN,
}

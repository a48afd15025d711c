package app.preorder

/**
 * The two anchor positions of the preorder item's swipe sheet (CardState<PreorderState>): closed or open.
 * PreorderOpenCoroutine opens it, PreorderToggleCoroutine flips it.
 */
enum class PreorderState {
    CLOSED,
    OPEN,
}

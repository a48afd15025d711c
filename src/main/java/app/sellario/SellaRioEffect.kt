package app.sellario

/** One-shot effects of the pickup-point map screen, handled by SellaRioFragment.handleEffect. */
sealed class SellaRioEffect {
    /** Leave the screen. */
    object NavigateBack : SellaRioEffect()

    /** Expand the bottom sheet with the selected point. */
    object ShowPickupSheet : SellaRioEffect()
}

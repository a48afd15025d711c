package org.koin.generated.DefaultKy

/**
 * The side of a flipping ad card that is shown (AdBannerComposables); the switch content names it ToggleState.
 * HIDE is the card's third face, the hide prompt (FlipAnimationCoroutine reports it as "hide").
 */
enum class CardSide {
    FRONT,
    REVERSE,
    HIDE,
}

typealias ToggleState = CardSide

/** HideSheetAction's name for the card face. */
typealias SheetVisibility = CardSide

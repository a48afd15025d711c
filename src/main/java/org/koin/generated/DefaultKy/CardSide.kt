package org.koin.generated.DefaultKy

/** The side of a flipping ad card that is shown (AdBannerComposables); the switch content names it ToggleState. */
enum class CardSide {
    FRONT,
    REVERSE,
}

typealias ToggleState = CardSide

package app.brinolio

/** The game day of the bonus game (BrinoLioState.gameDay); DAY_5 is the last one. */
enum class DayPhase {
    DAY_1,
    DAY_2,
    DAY_3,
    DAY_4,
    DAY_5,
}

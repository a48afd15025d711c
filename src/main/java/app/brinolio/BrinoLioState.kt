/*
 * Immutable game-round snapshot: day, bonus flag, attempts and outcome.
 */
package app.brinolio

data class BrinoLioState(
    val gameDay: DayPhase = when ((1..5).random()) {
        1 -> DayPhase.DAY_1
        2 -> DayPhase.DAY_2
        3 -> DayPhase.DAY_3
        4 -> DayPhase.DAY_4
        5 -> DayPhase.DAY_5
        else -> DayPhase.DAY_1
    },
    val gotBonusesForToday: Boolean = false,
    val attempts: Int = 0,
    val isWin: Boolean = false,
    val isGivenUp: Boolean = false
) {
    override fun toString(): String {
        return "BrinoLioState(gameDay=$gameDay, gotBonusesForToday=$gotBonusesForToday, attempts=$attempts, isWin=$isWin, isGivenUp=$isGivenUp)"
    }
}

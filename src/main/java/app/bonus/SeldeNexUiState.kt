package app.bonus

import bonus.SeldeNexLevelDomain
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain

data class SeldeNexUiState(
    val levelList: List<SeldeNexLevelDomain>,
    val loyaltyInfoDomain: LoyaltyInfoDomain
) {
    /**
     * With no level flagged current this is EMPTY, and nextLevel is EMPTY as well.
     */
    val currentLevel: SeldeNexLevelDomain get() = levelList.firstOrNull { it.isCurrent } ?: SeldeNexLevelDomain.EMPTY

    val nextLevel: SeldeNexLevelDomain
        get() = currentLevel.takeIf { it != SeldeNexLevelDomain.EMPTY }?.run {
            // Level 5 is the highest one, nothing comes after it
            if (this.level == 5) return SeldeNexLevelDomain.EMPTY

            // A gap in level numbering also yields EMPTY.
            return levelList.firstOrNull { it.level == this.level + 1 } ?: SeldeNexLevelDomain.EMPTY
        } ?: SeldeNexLevelDomain.EMPTY

    /** Share of the way to the next level: the turnover against the next level's threshold (full at the top level). */
    val progress: Float
        get() = nextLevel.totalToLevel.takeIf { it > 0 }
            ?.let { ((loyaltyInfoDomain.turnover ?: 0L).toFloat() / it).coerceIn(0f, 1f) } ?: 1f
}

package app.ui.list

/** Rating groups of the rating dialog, in the order its rows are drawn (RatingStatsContent). */
enum class RatingStatType {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
}

package catalog

/**
 * A product's rating: the average score, the number of votes and of reviews, and the customer's
 * own attraction rate (1..5, 0 when not set; see CustomerAttraction.fromInt).
 */
data class Rating(
    val rating: Double,
    val votes: Int,
    val reviews: Int,
    val customerProductAttractionRate: Int,
) {
    val customerAttraction: Int get() = customerProductAttractionRate

    /** Shown only once someone has voted. */
    val isVisible: Boolean get() = votes > 0

    val average: Double get() = rating

    fun average(): Double = rating

    companion object {
        val EMPTY = Rating(0.0, 0, 0, 0)
    }
}

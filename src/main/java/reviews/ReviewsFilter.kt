/*
 * Pairs a filter type with its selection flag, and toString prints MyReviewsFilter.
 */
package reviews

data class ReviewsFilter(val type: ReviewsFilterType, val selected: Boolean) {
    override fun toString(): String {
        return "MyReviewsFilter(type=$type, isSelected=${selected})"
    }
}

/*
 * Holds the paged reviews, the filters and the total count in one immutable snapshot.
 */
package reviews

import paging2.PagingState
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

data class ReviewsListState(
    val reviewsPaging: PagingState<ReviewUiModel>,
    val filters: List<ReviewsFilter>,
    val totalCount: Int,
) {

    /**
     * The first selected filter wins, and if none is selected ALL is returned.
     */
    fun selectedType() = filters.firstOrNull { it.selected }?.type ?: ReviewsFilterType.ALL

    override fun toString(): String {
        return "MyReviewsListState(reviewsPaging=$reviewsPaging, filters=$filters, totalCount=$totalCount)"
    }

    companion object {
        val initial = ReviewsListState(
            reviewsPaging = PagingState.Idle,
            filters = ReviewsFilterType.values().map { ReviewsFilter(it, it == ReviewsFilterType.ALL) },
            totalCount = 0,
        )
    }

}

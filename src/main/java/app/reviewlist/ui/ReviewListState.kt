/*
 * Holds the states the review list screen can show: Loading, Idle, or HasData carrying the
 * reviews, a total count and a self-review flag.
 */
package app.reviewlist.ui

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

sealed class ReviewListState {
    object Loading : ReviewListState()
    data class HasData(
        val reviews: List<ReviewUiModel>,
        val totalCount: Int,
        val hasSelfReview: Boolean
    ) : ReviewListState()

    object Idle : ReviewListState()
}

/*
 * Defines the row kinds a review list can show: a loading marker, a product header, a whole page
 * of paged reviews, and one separate own review.
 */
package app.reviewlist

import paging2.PagingState
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

sealed class ReviewListItem {
    class LoadingState(val isLoading: Boolean): ReviewListItem()
    class ProductHeader(
        val productId: Int,
        val productImageUrl: String,
        val productTitle: String,
        val productAuthors: String,
    ): ReviewListItem()
    class ReviewsPage(val reviewsPaging: PagingState<ReviewUiModel>): ReviewListItem()
    class OwnReview(val review: ReviewUiModel): ReviewListItem()
}

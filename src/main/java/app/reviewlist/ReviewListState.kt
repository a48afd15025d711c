/*
 * Holds the review list screen state: total count, product header text and image, paged reviews,
 * an optional own review and the no-auth bottom sheet flag.
 */
package app.reviewlist

import paging2.PagingState
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

data class ReviewListState(
    val totalCount: Int,

    val productTitle: String,
    val productAuthors: String,
    val productImage: String,

    val reviewsPaging: PagingState<ReviewUiModel>,
    val selfReview: ReviewUiModel?,

    val isNoAuthBottomSheetVisible: Boolean
) {
    companion object {
        /**
         * Starts with empty strings, Idle paging and no own review until loaded data replaces
         * them.
         */
        val DEFAULT = ReviewListState(
            totalCount = 0,
            productTitle = "",
            productAuthors = "",
            productImage = "",
            reviewsPaging = PagingState.Idle,
            selfReview = null,
            isNoAuthBottomSheetVisible = false
        )
    }
}

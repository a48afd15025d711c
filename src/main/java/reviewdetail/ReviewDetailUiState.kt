package reviewdetail

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * What the my-review detail screen shows: the review, its rating and the reviewed product.
 */
data class ReviewDetailUiState(
    val review: ReviewUiModel,
    val position: Int,
    val productImage: String,
    val productTitle: String,
    val productAuthors: String,
)

package reviewdetail

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Actions of the my-review detail screen. Init carries what the screen opens with.
 */
sealed class ReviewDetailAction {
    data class Init(
        val review: ReviewUiModel,
        val position: Int,
        val productImage: String,
        val productTitle: String,
        val productAuthors: String,
    ) : ReviewDetailAction()
}

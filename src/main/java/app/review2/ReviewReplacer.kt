package app.review2

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class ReviewReplacer(
    val review: ReviewUiModel,
    val selector: Int,
) : Function1<List<ReviewUiModel>, List<ReviewUiModel>> {
    /**
     * Every item whose id matches becomes the captured review; order and size are kept, and
     * with no match the same items come back in a new list.
     */
    override fun invoke(value: List<ReviewUiModel>): List<ReviewUiModel> {
        val reviews = value

        return when (selector) {
            0 -> reviews.map { item ->
                if (item.id == review.id) {
                    review
                } else {
                    item
                }
            }

            else -> reviews.map { item ->
                if (item.id == review.id) {
                    review
                } else {
                    item
                }
            }
        }
    }
}

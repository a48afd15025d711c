package app.review2

import kotlin.jvm.functions.Function1
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class ReviewReplacer(
    val review: ReviewUiModel,
    val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Every item whose reviewId matches becomes the captured review; order and size are kept, and
     * with no match the same items come back in a new list.
     */
    override fun invoke(value: Any?): Any? {
        val reviews = value as List<ReviewUiModel>

        return when (selector) {
            0 -> reviews.map { item ->
                if (item.reviewId == review.reviewId) {
                    review
                } else {
                    item
                }
            }

            else -> reviews.map { item ->
                if (item.reviewId == review.reviewId) {
                    review
                } else {
                    item
                }
            }
        }
    }
}

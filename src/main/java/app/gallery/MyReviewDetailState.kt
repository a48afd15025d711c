/*
 * Immutable detail state that pairs a review with its product's id, image, title, authors and book
 * flag, and also offers a blank placeholder value.
 */
package app.gallery

import app.core2.MoscowDate
import app.range.PublicationStatus
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

data class MyReviewDetailState(
    val review: ReviewUiModel,
    val productId: Int,
    val productImage: String,
    val productTitle: String,
    val productAuthors: String,
    val isBook: Boolean
) {
    companion object {
        /**
         * The placeholder has empty strings, zero ids and counts, SENT status and isBook true.
         * createdAt is read once, when the companion is first initialized, so every use of EMPTY
         * shares that one timestamp.
         */
        val EMPTY = MyReviewDetailState(
            review = ReviewUiModel(
                id = "",
                author = "",
                review = "",
                likesCount = 0,
                dislikesCount = 0,
                isLiked = false,
                isDisliked = false,
                isVoteEnabled = false,
                createdAt = MoscowDate.MoscowDateFactory.now(),
                status = PublicationStatus.SENT,
                rate = 0,
                imageList = listOf(),
            ),
            productId = 0,
            productImage = "",
            productTitle = "",
            productAuthors = "",
            isBook = true
        )
    }
}

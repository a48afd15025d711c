/*
 * Maps a product's reviews, in order, to UI review models; an empty review list gives an empty
 * ArrayList.
 */
package app.review3

import app.range.ProductReviewsDomain
import app.range.ReviewDomain
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

fun ProductReviewsDomain.toReviewUiModels(): ArrayList<ReviewUiModel> {
    // Author joins first and last name with one space, so an empty last name leaves a trailing
    // space; voting is always marked enabled.
    return reviews.mapTo(ArrayList()) { item: ReviewDomain ->
        ReviewUiModel(
            id = item.id,
            author = item.author.name + " " + item.author.lastName,
            review = item.review,
            likesCount = item.likes,
            dislikesCount = item.dislikes,
            isLiked = item.isLiked,
            isDisliked = item.isDisliked,
            isVoteEnabled = true,
            createdAt = item.createdAt,
            status = item.status,
            rate = item.rate,
            product = item.product,
            imageList = item.imageList,
        )
    }
}

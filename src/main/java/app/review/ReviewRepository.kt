/*
 * Sends review requests for the current user through the API's shared request helper.
 */
package app.review

import app.product.mapToReviewResult
import app.range.ReviewVote
import app.user.UserSessionRepository
import io.reactivex.Single
import network.asSingle
import sytetra.ReviewPhotoRepository

class ReviewRepository(
    val api: ReviewPhotoRepository,
    val userInteractor: UserSessionRepository) {

    //////////////////////////////////////////////
    //////////////////// Review
    //////////////////////////////////////////////

    fun getLikedReview(productId: String): Single<*> {
        // Fetches the user's liked review for a product along with user and customer stats. Any
        // failure becomes an empty list rather than an error.
        return api.apiRequestHelper(
            api.reviewsApi.getSelfReview(
                productId,
                "liked",
                true,
                "productReviewUserStats,productReviewCurrentCustomerStats"
            ).asSingle()
        ).map { it.mapToReviewResult(null, null).reviews }
            .onErrorReturn { emptyList() }
    }

    fun voteForReview(reviewId: String, vote: ReviewVote): Single<*> {
        // Sends `vote.value` and returns the helper's result unmapped.
        return api.apiRequestHelper(api.reviewsApi.voteForReview(reviewId, vote.value).asSingle())
    }
}

package app.review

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
        // Any failure, including a network error, turns into an empty list instead of an error.
        return api.apiRequestHelper(
            api.service.getSelfReview(
                productId,
                "liked",
                true,
                "productReviewUserStats,productReviewCurrentCustomerStats"
            ).asSingle()
        ).map { api.map(it) }
            .onErrorReturn { emptyList() }
    }

    /**
     * The service receives vote.value. Errors reach the caller, unlike in getLikedReview.
     */
    fun voteForReview(reviewId: String, vote: ReviewVote): Single<*> {
        return api.apiRequestHelper(api.service.voteForReview(reviewId, vote.value).asSingle())
            .map { it.map() }
    }
}

/*
 * A function object that, given a user, requests one page of that user's reviews with their
 * products and stats, then maps them to UI models. Page, page size and sort order are fixed when
 * it is constructed.
 */
package app.review

import app.product.mapToReviewResult
import app.review3.toReviewUiModels
import io.reactivex.Single
import network.asSingle
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import utils.unwrap

class UserSelfReviewsMapper(
    val reviews: ReviewRepository,
    val page: Int,
    val pageSize: Int,
    val sortOrder: String,
) : (UserInfoDomain) -> Single<List<ReviewUiModel>> {
    override fun invoke(user: UserInfoDomain): Single<List<ReviewUiModel>> {
        val api = reviews.api
        // A missing or non-numeric user id reaches `unwrap` as null, so the request uses
        // `unwrap`'s fallback id.
        val userId = user.id?.toIntOrNull().unwrap()
        // Unlike `getLikedReview`, errors are not caught here, so they reach the subscriber.
        return api.apiRequestHelper(
            api.reviewsApi.getSelfReviews(
                pageSize,
                page,
                sortOrder,
                "product",
                userId,
                "product, product.author, productReviewUserStats, productReviewCurrentCustomerStats"
            ).asSingle()
        ).map { it.mapToReviewResult(null, null).toReviewUiModels() }
    }

}

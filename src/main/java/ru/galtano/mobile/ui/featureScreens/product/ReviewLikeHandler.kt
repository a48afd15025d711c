/*
 * Turns a like tap into a LIKE vote request and keeps the review on the card in step with it.
 * While the request runs, the review shows an optimistic toggle; on success it shows the server's
 * counts, and on failure it goes back to the tapped review. The vote result is mapped to Bounds
 * before the callback sees it. Only a success also sends a review-like event through the feature
 * flag source with the product id.
 */
package ru.galtano.mobile.ui.featureScreens.product

import api.ApiResponse
import app.core2.ResultState
import app.errors.ParsedError
import app.product.actions.ProductStateEvent
import app.productcard.ProductCardViewModel
import app.range.Bounds
import app.range.ReviewVote
import logging.Logger as Logger2
import ru.galtano.mobile.model.remoteDataModels.reviews.ReviewVoteDto
import utils.orZero
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Handles a like tap on one review. Guests get the no-authorization sheet; others send the vote.
 */
class ReviewLikeHandler(
    private val receiver: ProductCardViewModel
) : (ReviewUiModel) -> Unit {
    override fun invoke(review: ReviewUiModel) {
        if (receiver.userInteractor.isAnonymous()) {
            receiver.stateHolder.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(NoAuthType.REVIEW))
        } else {
            // Sends a LIKE vote by the review id; the result updates this same review on the card.
            receiver.subscribeResult(
                single = receiver.resourceProvider.voteForReview(review.id, ReviewVote.LIKE)
                    .map { (it as ReviewVoteDto?).let { r -> Bounds(r?.id.orEmpty(), r?.dislikeCount.orZero(), r?.likeCount.orZero()) } },
                onResult = { result ->
                    when (val resultState = result as ResultState<*>) {
                        is ResultState.Loading<*> -> receiver.stateHolder.handleEvent(ProductStateEvent.ReviewUpdated(review.copy(likesCount = if (review.isLiked) review.likesCount - 1 else review.likesCount + 1, dislikesCount = if (review.isDisliked) review.dislikesCount - 1 else review.dislikesCount, isLiked = !review.isLiked, isDisliked = false, isVoteEnabled = false)))
                        // The server's Bounds replace the optimistic counts (likes from max,
                        // dislikes from min).
                        is ResultState.Success<*> -> {
                            val bounds = resultState.value as Bounds
                            // isLiked flips from the tapped value and isDisliked is cleared. While
                            // loading, a disliked review with 3 likes and 1 dislike showed 4
                            // likes, 0 dislikes and liked, with voting disabled until now.
                            receiver.stateHolder.handleEvent(ProductStateEvent.ReviewUpdated(review.copy(likesCount = bounds.max, dislikesCount = bounds.min, isLiked = !review.isLiked, isDisliked = false, isVoteEnabled = true)))
                            // This event is sent only after success, so a failed like or a guest
                            // tap is never reported here.
                            receiver.featureFlagsSource.sendReviewLikeEvent(receiver.productId.toString(), "product")
                        }
                        is ResultState.Failure<*> -> {
                            val parsedError = resultState.throwable as ParsedError
                            Logger2.logError(parsedError)
                            // A failure with this one code also reopens the no-authorization
                            // sheet; any other code is only logged.
                            if (parsedError.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                                receiver.stateHolder.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(NoAuthType.REVIEW))
                            }
                            // The tapped review is restored whatever the error, which undoes the
                            // optimistic counts and flags.
                            receiver.stateHolder.handleEvent(ProductStateEvent.ReviewUpdated(review))
                        }
                    }
                }
            )
        }
    }
}

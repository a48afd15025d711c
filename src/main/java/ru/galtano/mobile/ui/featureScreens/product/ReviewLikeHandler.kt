package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductStateEvent
import app.lambdas.MultiActionLambda2
import app.productcard.ProductCardViewModel
import app.range.ReviewVote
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
            // Sends a LIKE vote by reviewId. The success callback is built from this same review
            // and the view model.
            receiver.subscribeSingle(
                single = receiver.resourceProvider.voteReview(
                    reviewId = review.reviewId,
                    vote = ReviewVote.LIKE,
                ),
                onSuccess = MultiActionLambda2(review, 2, receiver)
            )
        }
    }
}

package ru.galtano.mobile.ui.featureScreens.product

import app.product.actions.ProductStateEvent
import app.productcard.ProductCardViewModel
import app.productcard.TaggedUiFunction1
import app.range.ReviewVote
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Mirrors ReviewLikeHandler with the same auth branching, but sends DISLIKE and uses a different
 * success callback.
 */
class ReviewDislikeHandler(
    private val receiver: ProductCardViewModel
) : (ReviewUiModel) -> Unit {
       override fun invoke(review: ReviewUiModel) {
        if (receiver.userInteractor.isAnonymous()) {
            receiver.stateHolder.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(NoAuthType.REVIEW))
        } else {
            // The success callback receives the voted review and the view model.
            receiver.subscribeSingle(
                single = receiver.resourceProvider.voteReview(
                    reviewId = review.reviewId,
                    vote = ReviewVote.DISLIKE,
                ),
                onSuccess = TaggedUiFunction1(review, 0, receiver)
            )
        }
    }
}

/*
 * Reacts to each ResultState of a review vote request, for dislikes in a review list (case 1) and
 * for likes on a product card (case 2). Loading applies an optimistic copy of the review with
 * voting disabled. Success replaces the counts with the server's Bounds, re-enables voting and
 * sends a review like event. Failure logs the error and restores the captured review. Every other
 * caseIndex subtracts each float delta from a shared FloatRef and hands the new total to a
 * callback. Any state other than Loading, Success or Failure throws NoWhenBranchMatchedException.
 */
package app.lambdas

import app.core2.ResultState
import app.errors.ParsedError
import app.product.actions.ProductStateEvent
import app.productcard.ProductCardViewModel
import app.range.Bounds
import app.review2.ReviewListViewModel
import app.reviewlist.ReviewListItem
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import logging.Logger as Logger2

/**
 * caseIndex selects the behaviour, and first, second and p1 are cast to the types that case
 * expects, so a mismatched combination throws ClassCastException.
 * (Cases 1 and 2, the review list's dislike and the card's like handlers, are back; cases 0 and 3-6 need
 * window-insets, text-link, pickup-sheet, page-list and drag types that have no counterpart in the tree, so they take
 * the running-total branch.)
 */
class MultiActionLambda2(
    val first: Any,
    val caseIndex: Int,
    val second: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            1 -> {
                val selectedReview = second as ReviewListViewModel
                val reviewUiModel = first as ReviewUiModel
                val resultState = p1 as ResultState<*>
                // The three if blocks below split the work by state: only the first acts for
                // Loading, only the second for Success and only the third for Failure.
                val z = resultState is ResultState.Loading<*>
                if (z) {
                    val z3 = reviewUiModel.isDisliked
                    // Optimistic dislike toggle: a like is withdrawn and the dislike count moves
                    // by one in the toggled direction. Example: likes 5, dislikes 2, liked → likes
                    // 4, dislikes 3, disliked, with voting disabled until the request ends.
                    selectedReview.selectReview(
                        reviewUiModel.copy(
                            likesCount = if (reviewUiModel.isLiked) reviewUiModel.likesCount - 1 else reviewUiModel.likesCount,
                            dislikesCount = if (z3) reviewUiModel.dislikesCount - 1 else reviewUiModel.dislikesCount + 1,
                            isLiked = false,
                            isDisliked = !z3,
                            isVoteEnabled = false,
                        ),
                    )
                } else if (resultState !is ResultState.Failure<*> && resultState !is ResultState.Success<*>) {
                    // Reached only for a state that is neither Loading, Failure nor Success.
                    throw NoWhenBranchMatchedException()
                }
                if (!z && resultState !is ResultState.Failure<*>) {
                    if (resultState !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The server counts come from Bounds, with max as likes and min as dislikes.
                    // isDisliked is flipped from the captured model, not from the optimistic copy.
                    selectedReview.selectReview(
                        reviewUiModel.copy(
                            likesCount = (resultState.value as Bounds).max,
                            dislikesCount = (resultState.value as Bounds).min,
                            isLiked = false,
                            isDisliked = !reviewUiModel.isDisliked,
                            isVoteEnabled = true,
                        ),
                    )
                    selectedReview.resourceProvider.sendReviewLikeEvent(selectedReview.state.args.productInfo.id, "product")
                }
                if (!z) {
                    if (resultState is ResultState.Failure<*>) {
                        val parsedError = resultState.throwable as ParsedError
                        Logger2.broadcaster.logError(parsedError)
                        // Only this one error code triggers the extra LoadingState(true) dispatch,
                        // and every failure still restores the review.
                        if (parsedError.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                            selectedReview.store.dispatch(ReviewListItem.LoadingState(true))
                        }
                        // Putting back the captured review undoes the optimistic change, including
                        // the disabled vote flag.
                        selectedReview.selectReview(reviewUiModel)
                    } else if (resultState !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            2 -> {
                val selectedReview = second as ProductCardViewModel
                val reviewUiModel = first as ReviewUiModel
                val resultState = p1 as ResultState<*>
                val z = resultState is ResultState.Loading<*>
                if (z) {
                    // Mirrors case 1 for likes. Example: likes 5, dislikes 2, disliked → likes 6,
                    // dislikes 1, liked, not disliked, with voting disabled.
                    val z3 = reviewUiModel.isLiked
                    selectedReview.stateHolder.handleEvent(
                        ProductStateEvent.ReviewUpdated(
                            reviewUiModel.copy(
                                likesCount = if (z3) reviewUiModel.likesCount - 1 else reviewUiModel.likesCount + 1,
                                dislikesCount = if (reviewUiModel.isDisliked) reviewUiModel.dislikesCount - 1 else reviewUiModel.dislikesCount,
                                isLiked = !z3,
                                isDisliked = false,
                                isVoteEnabled = false,
                            ),
                        ),
                    )
                } else if (resultState !is ResultState.Failure<*> && resultState !is ResultState.Success<*>) {
                    throw NoWhenBranchMatchedException()
                }
                if (!z && resultState !is ResultState.Failure<*>) {
                    if (resultState !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // As in case 1, likes and dislikes come from the Bounds max and min, and
                    // isLiked flips relative to the captured model.
                    selectedReview.stateHolder.handleEvent(
                        ProductStateEvent.ReviewUpdated(
                            reviewUiModel.copy(
                                likesCount = (resultState.value as Bounds).max,
                                dislikesCount = (resultState.value as Bounds).min,
                                isLiked = !reviewUiModel.isLiked,
                                isDisliked = false,
                                isVoteEnabled = true,
                            ),
                        ),
                    )
                    // The event uses the card's productId as a string, where case 1 uses the id
                    // from the list's product info.
                    selectedReview.featureFlagsSource.sendReviewLikeEvent(selectedReview.productId.toString(), "product")
                }
                if (!z) {
                    if (resultState is ResultState.Failure<*>) {
                        val parsedError = resultState.throwable as ParsedError
                        Logger2.broadcaster.logError(parsedError)
                        // This error code also dispatches NoAuthorizeBtmSheetVisibilityChanged
                        // with NoAuthType.REVIEW.
                        if (parsedError.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                            selectedReview.stateHolder.handleEvent(
                                ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(
                                    NoAuthType.REVIEW,
                                ),
                            )
                        }
                        // Every failure then restores the captured review, which undoes the
                        // optimistic update.
                        selectedReview.stateHolder.handleEvent(ProductStateEvent.ReviewUpdated(reviewUiModel))
                    } else if (resultState !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            else -> {
                // first is a mutable reference, so the total persists across calls, and each call
                // subtracts p1 and reports the result. Example: total 10.0 and p1 3.0 → total 7.0
                // and the callback gets 7.0; a later p1 of -2.0 gives 9.0.
                val animate = first as Ref.FloatRef
                val function1 = second as Function1<Float, Unit>
                animate.element -= p1 as Float
                function1.invoke(animate.element)
                Unit
            }
        }
    }
}

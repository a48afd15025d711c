/*
 * Drives a product's review list screen. On creation it seeds the store with product details from
 * the screen arguments, forwards each paginator state into the store, then starts loading.
 * Signed-in users first have their own review fetched and stored, and pagination starts after that
 * request succeeds or fails. updateReview puts an edited review back in place by id.
 */
package ru.galtano.mobile.ui.featureScreens.reviewlist

import androidx.lifecycle.SavedStateHandle

import base.FragmentViewModel

import core.LoadResult

import errors.ErrorReporter

import paging.Paginator

import pagingstate.PaginationState

import reviewmappers.toReviewUiModels

import reviews.ReviewListFragmentArgs
import reviews.ReviewListStore

import reviewsdomain.ReviewsRepository

import reviewstore.ReviewListAction
import reviewstore.ReviewListEvent

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import app.errors.ParsedError

import user.UserInteractor

class ReviewListViewModel(
    savedState: SavedStateHandle,
    private val reviewStore: ReviewListStore,
    private val reviewsRepository: ReviewsRepository,
    private val userInteractor: UserInteractor,
) : FragmentViewModel<ReviewListEvent>(savedState) {
    val args by viewArgs<ReviewListFragmentArgs>()

    /**
     * The paginator passes rowCount before offset, but the repository takes offset first, hence
     * the reordered arguments; each page is mapped to UI models.
     */
    private val paginator = Paginator<ReviewUiModel>(
        pageRequest = { rowCount, offset ->
            reviewsRepository.getProductReviews(args.reviewListArgs.product.id, offset, rowCount)
                .map { productReviews ->
                    productReviews.toReviewUiModels()
                }
        },
        initialState = PaginationState.Empty
    )

    init {
        reviewStore.dispatch(
            ReviewListAction.Init(
                args.reviewListArgs.product.title,
                args.reviewListArgs.reviewsCount,
                args.reviewListArgs.product.image,
                args.reviewListArgs.product.authors
            )
        )

        // Subscribing before loadReviews lets the store receive the states from the first refresh.
        paginator
            .observeState()
            .subscribe { paginationState ->
                reviewStore.dispatch(ReviewListAction.UpdatePagination(paginationState))
            }
            .autoDispose()
        loadReviews()
    }

    private fun loadReviews() {
        // Guests skip the own-review request and go straight to the first page.
        if (userInteractor.isGuest()) {
            paginator.refresh()
        } else {
            reviewsRepository.getCurrentCustomerReview(args.reviewListArgs.product.id)
                .observeResult { result ->
                    when (result) {
                        is LoadResult.Loading -> null
                        is LoadResult.Success -> {
                            // Only the first mapped review is kept; an empty result stores null.
                            reviewStore.dispatch(
                                ReviewListAction.SetUserReview(result.data.toReviewUiModels().firstOrNull())
                            )
                            paginator.refresh()
                        }

                        is LoadResult.Error -> {
                            // A failed own-review fetch is reported but still lets the list load.
                            ErrorReporter.report(result.throwable as ParsedError)
                            paginator.refresh()
                        }
                    }
                }
        }
    }

    companion object {
        @JvmStatic
        fun updateReview(viewModel: ReviewListViewModel, item: ReviewUiModel) {
            // A match on the stored user review updates only that slot; otherwise every list item
            // with the same id is replaced and the rest kept.
            if (item.id == viewModel.reviewStore.state.value.userReview?.id) {
                viewModel.reviewStore.dispatch(
                    ReviewListAction.SetUserReview(item)
                )
            } else {
                viewModel.paginator.updateItems { review ->
                    if (review.id == item.id) item else review
                }
            }
        }
    }
}

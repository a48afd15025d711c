package app.review2

import app.analytics2.AnalyticsHolder
import androidx.lifecycle.SavedStateHandle
import app.core2.ArgsBundleProvider
import feature.flags.ReviewPhotosFlag
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import androidx.navigation.NavArgsLazy as LazyArgs
import paging.PagingController
import paging2.PagingState
import app.review.ReviewRepository
import app.reviewlist.ReviewListItem
import app.reviewlist.ReviewListState
import app.reviewlist.ReviewNavigation
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import ui.BaseViewModel
import app.user.UserSessionRepository
import startup.SubscriberAdapter
import app.product.mapToReviewResult
import app.range.ProductReviewsDomain
import app.range.ReviewDomain
import app.range.ReviewSortMode
import app.review3.toReviewUiModels
import network.asSingle
import paging2.PagingRequestResult
import app.errors.ParsedError
import app.range.Bounds
import app.range.ReviewVote
import logging.Logger as Logger2
import api.ApiResponse
import ru.galtano.mobile.model.remoteDataModels.reviews.ReviewVoteDto
import utils.orZero
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs
import rxutils.applySchedulers

class ReviewListViewModel(
    savedState: SavedStateHandle,
    val store: ReviewListStore,
    val linkResolver: ReviewRepository,
    val userInteractor: UserSessionRepository,
    val reviewPhotoFeatureFlag: ReviewPhotosFlag,
    val resourceProvider: AnalyticsHolder,
) : BaseViewModel<ReviewNavigation>(savedState) {

    val stateHolder = LazyArgs(ReviewListFragmentArgs::class, ArgsBundleProvider(this))

    val reviewPager = PagingController<ReviewUiModel>(
        // Pages come newest first; the user's own review is dropped from each page (it stands in
        // the store) and photos are stripped while the review-photo flag is off.
        pageFetcher = { page, limit ->
            linkResolver.api.apiRequestHelper(
                linkResolver.api.reviewsApi.getProductReviews(
                    state.args.productInfo.id, limit, page, ReviewSortMode.NEW.apiValue,
                    "productReviewUserStats,productReviewCurrentCustomerStats"
                ).asSingle()
            ).map { dto ->
                val reviews = dto.mapToReviewResult(null, null)
                reviews.withReviews(ArrayList(reviews.reviews
                    .filter { it.id != (store.state.value as ReviewListState).selfReview?.id }
                    .map { if (!reviewPhotoFeatureFlag.isEnabled()) it.withoutImages() else it }))
                    .toReviewUiModels().let { PagingRequestResult(it, null) }
            }
        },
        initialState = PagingState.Idle,
    )

    /**
     * Reads the lazily built args on each access.
     */
    val state: ReviewListFragmentArgs
        get() = stateHolder.value

    /**
     * The header is dispatched before the pager is observed and loaded, so it is in the store
     * before any review page arrives.
     */
    init {
        store.dispatch(
            ReviewListItem.ProductHeader(
                state.args.selectedIndex,
                state.args.productInfo.imageUrl,
                state.args.productInfo.title,
                state.args.productInfo.authors
            )
        )

        val observable: Observable<PagingState<ReviewUiModel>> = reviewPager.observeState()
        // Subscribed before loadReviews() so the observer is attached when the first load starts.
        val disposable: Disposable = observable.subscribe(SubscriberAdapter(0) { page: PagingState<ReviewUiModel> -> store.dispatch(ReviewListItem.ReviewsPage(page)) })
        addDisposable(disposable)

        loadReviews()
    }

    fun selectReview(review: ReviewUiModel) {
        // The user's own review is filtered out of the pager's pages, so its updates go to the
        // store instead.
        if (review.id == (store.state.value as ReviewListState).selfReview?.id) {
            store.dispatch(ReviewListItem.OwnReview(review))
            return
        }

        reviewPager.updateItems(ReviewReplacer(review, 0))
    }

    fun refresh() = reviewPager.refresh()

    fun loadNextPage() = reviewPager.retryOrRefresh()

    // A like is taken back if present, else added; an existing dislike is removed.
    fun handleLikeClick(review: ReviewUiModel) = vote(review, ReviewVote.LIKE, review.copy(
        likesCount = if (review.isLiked) review.likesCount - 1 else review.likesCount + 1,
        dislikesCount = if (review.isDisliked) review.dislikesCount - 1 else review.dislikesCount,
        isLiked = !review.isLiked, isDisliked = false, isVoteEnabled = false,
    ))

    // A dislike is taken back if present, else added; an existing like is removed.
    fun handleDislikeClick(review: ReviewUiModel) = vote(review, ReviewVote.DISLIKE, review.copy(
        likesCount = if (review.isLiked) review.likesCount - 1 else review.likesCount,
        dislikesCount = if (review.isDisliked) review.dislikesCount - 1 else review.dislikesCount + 1,
        isLiked = false, isDisliked = !review.isDisliked, isVoteEnabled = false,
    ))

    /**
     * The optimistic copy shows while the vote runs; success takes the server's counts (likes from max,
     * dislikes from min) and failure puts back the review as it was. The unauthorised code opens the
     * no-auth sheet.
     */
    private fun vote(review: ReviewUiModel, vote: ReviewVote, optimistic: ReviewUiModel) {
        selectReview(optimistic)
        linkResolver.voteForReview(review.id, vote)
            .map { (it as ReviewVoteDto?).let { r -> Bounds(r?.id.orEmpty(), r?.dislikeCount.orZero(), r?.likeCount.orZero()) } }
            .applySchedulers()
            .subscribe({ bounds ->
                selectReview(optimistic.copy(likesCount = bounds.max, dislikesCount = bounds.min, isVoteEnabled = true))
                if (vote == ReviewVote.LIKE) resourceProvider.sendReviewLikeEvent(state.args.productInfo.id, "product")
            }, { error ->
                val parsedError = error as ParsedError
                Logger2.e(parsedError)
                if (parsedError.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                    store.dispatch(ReviewListItem.LoadingState(true))
                }
                selectReview(review)
            }).also(::addDisposable)
    }

    // Guests get the no-auth sheet instead of the form.
    fun navigateToWriteReview() {
        if (userInteractor.isAnonymous()) {
            store.dispatch(ReviewListItem.LoadingState(true))
            return
        }
        val product = state.args.productInfo
        postSingleEvents(ReviewNavigation.NavigateToWriteReview(
            WriteReviewArgs(product.id, product.title, product.authors, product.imageUrl, product.productType)
        ))
    }

    // The no-auth sheet is closed before leaving for the auth screen.
    fun onGoToAuth() {
        store.dispatch(ReviewListItem.LoadingState(false))
        postSingleEvents(ReviewNavigation.NavToAuth.instance)
    }

    fun handleNoAuthDissmiss() = store.dispatch(ReviewListItem.LoadingState(false))

    // Opens the review's photos in the gallery at the clicked one.
    fun handleReviewPhotoClick(review: ReviewUiModel, index: Int) {
        val productId = state.args.productInfo.id
        val args = GalleryScreenArgs(
            ArrayList(review.imageList.map { GalleryScreenArgs.Media.Picture.FromUrl(it, null) }),
            index,
            GalleryScreenArgs.Analytics.SendReviewAnalytics(productId, "product")
        )
        resourceProvider.logGalleryOpen(index, productId, "product")
        postSingleEvents(ReviewNavigation.NavigateToGallery(args))
    }

    fun loadReviews() {
        // Anonymous users have no own review to look up, so the pager loads directly; otherwise
        // the review is looked up first and the pager loads once it is in the store.
        if (userInteractor.isAnonymous()) {
            reviewPager.retryOrRefresh()
            return
        }

        val productId = state.args.productInfo.id
        subscribeSingle(linkResolver.getLikedReview(productId)) { liked ->
            // The first of the user's reviews becomes the own review; the pager loads afterwards,
            // so that review is already filtered out of the first page.
            ProductReviewsDomain((liked as List<ReviewDomain>).take(1), ProductReviewsDomain.PaginationInfo(0))
                .toReviewUiModels().firstOrNull()?.let { store.dispatch(ReviewListItem.OwnReview(it)) }
            reviewPager.retryOrRefresh()
        }
    }
}

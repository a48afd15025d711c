/*
 * Drives the review list: a PagingController loads reviews ten per page through ReviewPageLoader,
 * and each paging state it emits is dispatched to the reducer. Votes write a changed copy of the
 * review into the pager's items through updateReview. Opening the review detail and the gallery is
 * posted as single events. Filter clicks update the reducer before the list is reloaded.
 */
package app.reviewlist.ui2

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsHolder
import app.loaders.ReviewPageLoader
import feature.flags.ReviewPhotosFlag
import paging.PagingConfig
import paging.PagingController
import app.review.ReviewRepository
import app.review2.ReviewReplacer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import paging2.PagingState
import reviews.ReviewListEvent
import reviews.ReviewsAction
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import ui.BaseViewModel
import api.ApiResponse
import app.errors.ParsedError
import app.range.Bounds
import app.range.ReviewVote
import logging.Logger as Logger2
import reviews.ReviewsFilter
import ru.galtano.mobile.model.commonRepositories.product.GoodsType
import ru.galtano.mobile.model.remoteDataModels.reviews.ReviewVoteDto
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.model.MyReviewDetailArgs
import rxutils.applySchedulers
import utils.orZero

class ReviewListViewModel(
    savedState: SavedStateHandle,
    public val reducer: ReviewListReducer,
    public val repository: ReviewRepository,
    public val photoFeatureFlag: ReviewPhotosFlag,
    public val analytics: AnalyticsHolder
) : BaseViewModel<ReviewListEvent>(savedState) {

    /**
     * pager must stay above init, because Kotlin runs property initializers and init blocks in
     * order, and init uses pager.
     */
    public val pager: PagingController<ReviewUiModel> =
        PagingController(PagingConfig(itemsByPage = 10), ReviewPageLoader(this))

    init {
        // Every paging state update is forwarded to the screen
        val observable: Observable<PagingState<ReviewUiModel>> = pager.observeState()
        val disposable: Disposable = observable.subscribe { reducer.dispatch(ReviewsAction.UpdatePaging(it)) }
        addDisposable(disposable)
        // retryOrRefresh is called only after the subscription exists, so the reducer is listening
        // before the pager is first asked to load.
        pager.retryOrRefresh()
    }

    public fun updateReview(review: ReviewUiModel) {
        val replacer = ReviewReplacer(review, 1)
        pager.updateItems(replacer)
    }

    /**
     * Load-more makes the same retryOrRefresh call that init makes.
     */
    fun handleLoadMore() = pager.retryOrRefresh()

    fun refresh() = pager.refresh()

    // A like is taken back if present, else added; an existing dislike is removed.
    fun handleLikeReview(review: ReviewUiModel) = vote(review, ReviewVote.LIKE, review.copy(
        likesCount = if (review.isLiked) review.likesCount - 1 else review.likesCount + 1,
        dislikesCount = if (review.isDisliked) review.dislikesCount - 1 else review.dislikesCount,
        isLiked = !review.isLiked, isDisliked = false, isVoteEnabled = false,
    ))

    // A dislike is taken back if present, else added; an existing like is removed.
    fun handleDislikeReview(review: ReviewUiModel) = vote(review, ReviewVote.DISLIKE, review.copy(
        likesCount = if (review.isLiked) review.likesCount - 1 else review.likesCount,
        dislikesCount = if (review.isDisliked) review.dislikesCount - 1 else review.dislikesCount + 1,
        isLiked = false, isDisliked = !review.isDisliked, isVoteEnabled = false,
    ))

    /**
     * As the product's review list votes: the optimistic copy shows while the vote runs, success takes
     * the server's counts, failure puts back the review as it was.
     */
    private fun vote(review: ReviewUiModel, vote: ReviewVote, optimistic: ReviewUiModel) {
        // Example: liking a review that has 5 likes, 2 dislikes and an active dislike shows 6
        // likes, 1 dislike, liked and not disliked, with voting off.
        updateReview(optimistic)
        // The response is cast to a nullable ReviewVoteDto and turned into Bounds of its id,
        // dislike count and like count. A missing response or field falls back to orEmpty or
        // orZero. On success, bounds.max becomes the likes, bounds.min the dislikes, and voting is
        // turned back on.
        repository.voteForReview(review.id, vote)
            .map { (it as ReviewVoteDto?).let { r -> Bounds(r?.id.orEmpty(), r?.dislikeCount.orZero(), r?.likeCount.orZero()) } }
            .applySchedulers()
            .subscribe({ bounds ->
                updateReview(optimistic.copy(likesCount = bounds.max, dislikesCount = bounds.min, isVoteEnabled = true))
            }, { error ->
                Logger2.e(error as? ParsedError ?: error)
                // The error is logged as a ParsedError when it is one, otherwise as it was thrown.
                updateReview(review)
            }).also(::addDisposable)
    }

    // Opens the review with its product's texts.
    fun navigateToReviewDetail(review: ReviewUiModel) {
        val product = review.product
        // A missing product gives an empty image, title and authors, product id 0 and isBook
        // false. Authors are joined with joinToString's default comma and space, and hasRating is
        // true only for a rate above zero.
        postSingleEvents(ReviewListEvent.OpenReviewDetail(MyReviewDetailArgs(
            reviewUi = review,
            rating = review.rate,
            productImage = product?.mainPictureUrl.orEmpty(),
            productTitle = product?.title.orEmpty(),
            productAuthors = product?.authors?.joinToString { it.name }.orEmpty(),
            hasRating = review.rate > 0,
            productId = product?.id ?: 0,
            isBook = product?.goodsType == GoodsType.BOOK,
        )))
    }

    // Marks the chosen filter and loads the list again.
    fun handleReviewsFilterClick(filter: ReviewsFilter) {
        reducer.dispatch(ReviewsAction.ChangeFilter(filter))
        // The refresh comes after the dispatch, so the new selection is already in the reducer's
        // state when reloading starts.
        pager.refresh()
    }

    // Opens the review's photos in the gallery at the clicked one.
    fun handleReviewPhotoClick(review: ReviewUiModel, index: Int) {
        // The product id is used as a string, empty when there is no product, both in the
        // gallery's analytics args and in logGalleryOpen with the source "product".
        val productId = review.product?.id?.toString().orEmpty()
        // Each image URL becomes a FromUrl picture with null as its second argument, and the
        // clicked index is passed as given.
        val args = GalleryScreenArgs(
            ArrayList(review.imageList.map { GalleryScreenArgs.Media.Picture.FromUrl(it, null) }),
            index,
            GalleryScreenArgs.Analytics.SendReviewAnalytics(productId, "product")
        )
        analytics.logGalleryOpen(index, productId, "product")
        postSingleEvents(ReviewListEvent.OpenGallery(args))
    }
}

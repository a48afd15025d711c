package app.review2

import app.analytics2.AnalyticsHolder
import androidx.lifecycle.SavedStateHandle
import app.core2.ArgsBundleProvider
import feature.flags.ReviewPhotosFlag
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import loaders.ReviewPageLoader
import androidx.navigation.NavArgsLazy as LazyArgs
import observers.StateObserver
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
        pageFetcher = ReviewPageLoader(this, 1),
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
        val disposable: Disposable = observable.subscribe(SubscriberAdapter(0, StateObserver(this, 1)))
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

    fun loadReviews() {
        // Anonymous users have no own review to look up, so the pager loads directly; otherwise
        // the review is looked up first and its result goes to ReviewListCallback.
        if (userInteractor.isAnonymous()) {
            reviewPager.retryOrRefresh()
            return
        }

        val productId = state.args.productInfo.id
        subscribeSingle(linkResolver.getLikedReview(productId), ReviewListCallback(this, 0))
    }
}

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

class ReviewListViewModel(
    savedState: SavedStateHandle,
    public val reducer: ReviewListReducer,
    public val repository: ReviewRepository,
    public val photoFeatureFlag: ReviewPhotosFlag,
    public val analytics: AnalyticsHolder
) : BaseViewModel<ReviewListEvent>(savedState) {

    /**
     * Pages are requested through ReviewPageLoader, which is bound to this view model.
     */
    public val pager: PagingController<ReviewUiModel> =
        PagingController(PagingConfig(itemsByPage = 10), ReviewPageLoader(this))

    init {
        // Every paging state update is forwarded to the screen
        val observable: Observable<PagingState<ReviewUiModel>> = pager.observeState()
        // The subscription is made before retryOrRefresh so the states of the first load reach the
        // screen. It is handed to addDisposable along with the view model's other disposables.
        val disposable: Disposable = observable.subscribe { reducer.dispatch(ReviewsAction.UpdatePaging(it)) }
        addDisposable(disposable)
        pager.retryOrRefresh()
    }

    public fun updateReview(review: ReviewUiModel) {
        val replacer = ReviewReplacer(review, 1)
        pager.updateItems(replacer)
    }
}

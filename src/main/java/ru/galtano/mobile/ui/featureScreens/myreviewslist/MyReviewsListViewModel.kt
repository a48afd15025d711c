/*
 * Lists the user's reviews page by page. Each page load fetches from the reviews source, requests
 * the slice for the given cursor, limit and selected sort, and maps the result through
 * MyReviewsPageMapper. Page states flow to MyReviewsPagesObserver. Single reviews can be changed
 * in place through handleReviewUpdate.
 */
package ru.galtano.mobile.ui.featureScreens.myreviewslist

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import myreviews.MyReviewsPagesObserver
import myreviews.MyReviewsStore
import myreviews.ReviewReplacer
import myreviewsstate.MyReviewsEffect
import paging.PageConfig
import paging.PaginatedList
import reviews.ReviewsLoader
import reviews.ReviewsPageRequest
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import rx.FlatMappedSingle
import rx.MappedSingle
import sorting.SortTypes

class MyReviewsListViewModel(
    savedState: SavedStateHandle,
    val reviewsRepository: MyReviewsStore,
    val reviewPageLoader: ReviewsLoader,
) : BaseViewModel<MyReviewsEffect>(savedState) {

    val reviewsPaginator = PaginatedList<ReviewUiModel>(
        PageConfig(10, 13),
        { startCursor, limit ->
            // The selected sort option's id, or 1 when none is selected or its id is 0
            val currentLastCursor =
                (reviewsRepository.state.value.sortOptions.firstOrNull { it.selected }?.id ?: 0).let {
                    // For example, a selected option with id 4 gives 4, while no selection gives 0
                    // and then 1.
                    if (it == 0) {
                        1
                    } else {
                        it
                    }
                }
            val loader = reviewPageLoader
            // The page request runs only after this load emits, because it is flat-mapped onto the
            // load's result.
            val single = loader.source.load(false)
            val pageRequest = ReviewsPageRequest(loader, startCursor, limit, SortTypes.fromId(currentLastCursor))
            val collection = FlatMappedSingle(single) { pageRequest(it) }
            val pageMapper = MyReviewsPageMapper(this@MyReviewsListViewModel)
            MappedSingle(collection) { pageMapper(it) }
        },
    )

    init {
        // The subscription is set up before refresh starts the first load, and its disposable is
        // tied to the view model's lifetime.
        val observable = reviewsPaginator.pageStates()
        val pagesObserver = MyReviewsPagesObserver(this)
        val disposable = observable.subscribe { pagesObserver(it) }
        addDisposable(disposable)
        reviewsPaginator.refresh()
    }

    companion object {
        @JvmStatic
        fun handleReviewUpdate(model: MyReviewsListViewModel, review: ReviewUiModel) {
            // Passes a ReviewReplacer for this review to updateItems, which changes already loaded
            // items without a new page request.
            model.reviewsPaginator.updateItems(ReviewReplacer(review))
        }
    }
}

package app.reviews.ui

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsHolder
import app.gallery.MyReviewDetailScreenState
import app.gallery.MyReviewDetailState
import app.core2.navArgs
import ui.BaseViewModel
import kotlinx.coroutines.flow.update

class ReviewListViewModel(
    savedState: SavedStateHandle,
    val store: ReviewListStore,
    val navigator: AnalyticsHolder
) : BaseViewModel<MyReviewDetailState>(savedState) {

    val argsHolder = navArgs<ReviewListArgs>()

    /**
     * This is a getter, so argsHolder.value is read again on every access.
     */
    val args: ReviewListArgs get() = argsHolder.value

    init {
        val loaded = MyReviewDetailScreenState.ReviewLoaded(
            reviewUi = args.data.reviewUi,
            productId = args.data.productId,
            productImage = args.data.productImage,
            productTitle = args.data.productTitle,
            productAuthors = args.data.productAuthors,
            isBook = args.data.isBook
        )
        // State is seeded from the navigation arguments during construction. copy leaves all other
        // state fields unchanged, and update applies the change atomically.
        store.state.update {
            it.copy(
                review = loaded.reviewUi,
                productId = loaded.productId,
                productImage = loaded.productImage,
                productTitle = loaded.productTitle,
                productAuthors = loaded.productAuthors,
                isBook = loaded.isBook
            )
        }
    }
}

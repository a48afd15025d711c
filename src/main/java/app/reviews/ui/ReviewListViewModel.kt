/*
 * Seeds the shared ReviewListStore from the navigation arguments and turns clicks into single
 * events. In init, the review and product fields are copied into the store's state, so they are
 * present before any handler runs. Both click handlers read the product id from the same
 * arguments.
 */
package app.reviews.ui

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsHolder
import app.gallery.MyReviewDetailScreenState
import app.gallery.GalleryState
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import app.core2.navArgs
import ui.BaseViewModel
import kotlinx.coroutines.flow.update

class ReviewListViewModel(
    savedState: SavedStateHandle,
    val store: ReviewListStore,
    val navigator: AnalyticsHolder
) : BaseViewModel<GalleryState>(savedState) {

    val argsHolder = navArgs<ReviewListArgs>()

    /**
     * This getter reads argsHolder.value again on every access.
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
        // update applies copy to the current state as one atomic step, replacing only the listed
        // fields and keeping the rest.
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

    // The product card is opened by the product's id.
    fun handleProductClick() = postSingleEvents(GalleryState.SelectPage(args.data.productId))

    // Opens the review's photos in the gallery at the clicked one.
    fun handleReviewPhotoClick(review: ReviewUiModel, index: Int) {
        // The id is turned into a string once and used for both the gallery analytics and the log
        // call.
        val productId = args.data.productId.toString()
        // Each image URL becomes a FromUrl picture, and index chooses the starting one. For
        // example, index 2 with three images opens on the third. index is not checked against the
        // list size.
        val galleryArgs = GalleryScreenArgs(
            ArrayList(review.imageList.map { GalleryScreenArgs.Media.Picture.FromUrl(it, null) }),
            index,
            GalleryScreenArgs.Analytics.SendReviewAnalytics(productId, "product")
        )
        // The gallery open is logged before the open event is posted.
        navigator.logGalleryOpen(index, productId, "product")
        postSingleEvents(GalleryState.Open(galleryArgs))
    }
}

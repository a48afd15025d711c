/*
 * Hosts the screen that lists a user's reviews, backed by ReviewListViewModel. Content draws the
 * view model's store state and passes product and photo clicks to the view model, while
 * handleEvent turns each GalleryState event it receives into a snackbar or a navigation.
 */
package ru.galtano.mobile.ui.featureScreens.myreviewdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.TransitionType
import dagger.hilt.android.AndroidEntryPoint
import app.di.ProductCardNavAction
import app.gallery.GalleryState
import reviewdetail.ReviewListScreen
import app.reviews.ui.ReviewListViewModel
import app.di.GalleryNavAction
import app.snackbar.SnackbarType

@AndroidEntryPoint
class MyReviewDetailFragment : Hilt_MyReviewDetailFragment<GalleryState, ReviewListViewModel>() {

    override val viewModel by viewModels<ReviewListViewModel>()

    override fun handleEvent(event: GalleryState) {
        when (val galleryEvent = event) {
            is GalleryState.Dismiss -> { showSnackbar(null, SnackbarType.ERROR) }
            // page carries the product id.
            is GalleryState.SelectPage -> { navigate(ProductCardNavAction(galleryEvent.page, 0, null)) }
            is GalleryState.Open -> {
                // The gallery opens without a transition animation.
                navigate(GalleryNavAction(galleryEvent.args), transitionType = TransitionType.NONE)
            }
        }
    }

    @Composable
    override fun Content(){
        // Reading the collected value here recomposes the screen on every store state change.
        val state = viewModel.store.state.collectAsState().value

        ReviewListScreen(
            state = state,
            snackbarHost = snackbarHost,
            onBackClicked = { findNavController().popBackStack() },
            onProductClicked = viewModel::handleProductClick,
            onReviewPhotoClicked = viewModel::handleReviewPhotoClick
        )
    }
}

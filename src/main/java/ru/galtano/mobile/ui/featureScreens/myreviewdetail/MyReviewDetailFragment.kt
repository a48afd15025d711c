package ru.galtano.mobile.ui.featureScreens.myreviewdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.TransitionType
import dagger.hilt.android.AndroidEntryPoint
import directions.ToImageGalleryScreen
import app.gallery.GalleryState
import reviewdetail.ReviewListScreen
import app.reviews.ui.ReviewListViewModel
import app.di.GalleryNavAction
import app.snackbar.SnackbarType

@AndroidEntryPoint
class MyReviewDetailFragment : Hilt_MyReviewDetailFragment<app.gallery.MyReviewDetailState, ReviewListViewModel>() {

    override val viewModel by viewModels<ReviewListViewModel>()

    override fun handleEvent(event: Any) {
        // Every event passed here must be a GalleryState, because the cast throws
        // ClassCastException for any other type.
        when (val galleryEvent = event as GalleryState) {
            is GalleryState.Dismiss -> { showSnackbar(null, SnackbarType.ERROR) }
            is GalleryState.SelectPage -> { navigate(GalleryNavAction(galleryEvent.page)) }
            is GalleryState.Open -> {
                // The gallery opens without a transition animation.
                navigate(ToImageGalleryScreen(galleryEvent.args), transitionType = TransitionType.NONE)
            }
        }
    }

    @Composable
    override fun Content(){
        // collectAsState recomposes Content each time the store's state changes, so the screen
        // always renders the latest state.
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

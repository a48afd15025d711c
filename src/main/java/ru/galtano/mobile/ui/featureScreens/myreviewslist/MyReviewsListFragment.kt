/*
 * Shows the user's own review list in a Hilt-injected fragment. The Compose content draws the view
 * model's reducer state and passes each user action on to a view-model method. Navigation requests
 * come back as ReviewListEvent values, which handleEvent turns into navigation actions.
 */
package ru.galtano.mobile.ui.featureScreens.myreviewslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ui.TransitionType
import app.di.GalleryNavAction
import app.reviewlist.ui2.MyReviewDetailAction
import myreviews.ReviewListContent
import app.reviewlist.ui2.ReviewListViewModel
import reviews.ReviewListEvent

@AndroidEntryPoint
class MyReviewsListFragment : Hilt_MyReviewsListFragment<ReviewListEvent, ReviewListViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes.
     */
    override val viewModel: ReviewListViewModel by viewModels()

    @Composable
    override fun Content() {
        ReviewListContent(
            reviewListState = viewModel.reducer.state.collectAsState().value,
            onBackClick = { findNavController().popBackStack() },
            onLoadMore = viewModel::handleLoadMore,
            onRefresh = viewModel::refresh,
            handleLikeReview = viewModel::handleLikeReview,
            handleDislikeReview = viewModel::handleDislikeReview,
            navigateToReviewDetail = viewModel::navigateToReviewDetail,
            onReviewsFilterClick = viewModel::handleReviewsFilterClick,
            onReviewPhotoClick = viewModel::handleReviewPhotoClick
        )
    }

    override fun handleEvent(event: ReviewListEvent) {
        // The detail screen opens without a transition argument, while the gallery explicitly
        // passes TransitionType.NONE.
        when (event) {
            is ReviewListEvent.OpenReviewDetail ->
                navigate(MyReviewDetailAction(event.args))

            is ReviewListEvent.OpenGallery ->
                navigate(GalleryNavAction(event.args), TransitionType.NONE)
        }
    }
}

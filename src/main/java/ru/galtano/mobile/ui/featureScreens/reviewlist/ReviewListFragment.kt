/*
 * Shows the review list in a fragment. Content collects the view model's store state, renders
 * ReviewListScreen and wires each user action to a view model method, with back popping the nav
 * stack. ReviewNavigation effects are turned into navigation in handleEffect. onCreate listens for
 * a write-review result and reloads the list when one arrives.
 */
package ru.galtano.mobile.ui.featureScreens.reviewlist

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import ru.galtano.mobile.R
import app.di.GalleryNavAction
import app.review2.ActionReviewListToWriteReview
import app.review2.ReviewListScreenKt
import app.review2.ReviewListViewModel
import app.reviewlist.ReviewNavigation
import ui.TransitionType
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class ReviewListFragment :
    Hilt_ReviewListFragment<ReviewNavigation, ReviewListViewModel>() {
    override val viewModel: ReviewListViewModel by viewModels()

    @Composable
    override fun Content() {
        // collectAsState recomposes Content each time the store's state emits a new value.
        val state = viewModel.store.state.collectAsState()
        ReviewListScreenKt.ReviewListScreen(
            state.value,
            viewModel::refresh,
            { findNavController().popBackStack() },
            viewModel::loadNextPage,
            viewModel::handleLikeClick,
            viewModel::handleDislikeClick,
            viewModel::navigateToWriteReview,
            viewModel::onGoToAuth,
            viewModel::handleNoAuthDissmiss,
            viewModel::handleReviewPhotoClick,
            currentComposer, 0,
        )
    }

    override fun handleEffect(effect: ReviewNavigation) {
        // Gallery opens with TransitionType.NONE, while the other two cases use navigate's default
        // transition.
        when (effect) {
            is ReviewNavigation.NavigateToWriteReview -> navigate(
                ActionReviewListToWriteReview(
                    effect.args,
                ),
            )

            is ReviewNavigation.NavToAuth -> navigate(ActionOnlyNavDirections(R.id.action_global_auth))
            is ReviewNavigation.NavigateToGallery ->
                navigate(
                    GalleryNavAction(effect.args),
                    TransitionType.NONE,
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener sits on the activity's fragment manager with this fragment as lifecycle
        // owner, so results arrive only while it is started, and the listener is removed on
        // destroy.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "WRITE_REVIEW_RESULT_KEY",
            this,
        ) { _, bundle ->
            val result = bundle.get("WRITE_REVIEW_RESULT_KEY")
            // Any non-Int value or a missing key leaves the list unchanged.
            if (result is Int) {
                viewModel.reviewPager.refresh()
                viewModel.loadReviews()
            }
        }
    }
}

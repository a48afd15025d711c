/*
 * Seeds the review detail store once, when the view model is created, from navigation arguments.
 * The arguments are read lazily and packed into an Init action. Their fields are then copied into
 * a new ReviewDetailUiState, which replaces whatever state the store held.
 */
package ru.galtano.mobile.ui.featureScreens.myreviewdetail

import androidx.lifecycle.SavedStateHandle
import ui.BaseViewModel
import app.core2.ArgsBundleProvider as ViewModelArgsProvider
import androidx.navigation.NavArgsLazy as LazyNavArgs
import reviewdetail.ReviewDetailAction
import reviewdetail.ReviewDetailEffect
import reviewdetail.ReviewDetailUiState
import reviewstore.MyReviewDetailArgs
import reviewstore.MyReviewDetailStore

class MyReviewDetailViewModel(
    savedState: SavedStateHandle,
    val reviewState: MyReviewDetailStore,
) : BaseViewModel<ReviewDetailEffect>(savedState) {

    init {
        // The delegate resolves the arguments on first access, which happens on the next line.
        val args: MyReviewDetailArgs by LazyNavArgs(MyReviewDetailArgs::class, ViewModelArgsProvider(this))
        val state = ReviewDetailAction.Init(
            args.details.reviewUi,
            args.details.rating,
            args.details.productImage,
            args.details.productTitle,
            args.details.productAuthors,
        )
        // Atomically replaces the current UI state with one built from the navigation arguments
        do {
            val stateHolder = reviewState.state
            val current = stateHolder.value
            // The new state never depends on current. Current is read only so that compareAndSet
            // can detect a concurrent write and loop again.
            val updated = ReviewDetailUiState(
                state.review,
                state.position,
                state.productImage,
                state.productTitle,
                state.productAuthors,
            )
        } while (!stateHolder.compareAndSet(current, updated))
    }
}

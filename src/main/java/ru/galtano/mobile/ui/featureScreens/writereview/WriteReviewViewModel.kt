/*
 * Opens the review form for the book passed in the navigation arguments. At construction the view
 * model reads the book's id, title, author and image URL and sends them to the form store as a
 * Start wish.
 */
package ru.galtano.mobile.ui.featureScreens.writereview

import androidx.lifecycle.SavedStateHandle

import platform.navArgs

import reviewform.WriteReviewArgs
import reviewform.WriteReviewStore

import reviews.ReviewRepository

import reviewstate.WriteReviewEvent
import reviewstate.WriteReviewWish

import viewmodels.FragmentViewModel

class WriteReviewViewModel(
    savedState: SavedStateHandle,
    val reviewSource: WriteReviewStore,
    val reviewRepository: ReviewRepository
) : FragmentViewModel<WriteReviewEvent>(savedState) {
    val reviewArgs = navArgs<WriteReviewArgs>()

    init {
        // The navigation arguments are read in init, so they must be present when the view model
        // is created.
        val bookInfoUiModel = reviewArgs.value.book
        reviewSource.send(
            WriteReviewWish.Start(
                bookInfoUiModel.id,
                bookInfoUiModel.title,
                bookInfoUiModel.author,
                bookInfoUiModel.imageUrl
            )
        )
    }
}

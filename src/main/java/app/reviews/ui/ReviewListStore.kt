package app.reviews.ui

import app.gallery.MyReviewDetailState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the my-review detail screen. It starts as the empty placeholder until the view model
 * seeds it from the navigation arguments.
 */
class ReviewListStore {
    val state: MutableStateFlow<MyReviewDetailState> = MutableStateFlow(MyReviewDetailState.EMPTY)
}

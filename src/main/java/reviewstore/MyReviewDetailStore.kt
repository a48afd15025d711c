package reviewstore

import kotlinx.coroutines.flow.MutableStateFlow
import reviewdetail.ReviewDetailUiState

/**
 * Holds the state of the my-review detail screen; it is empty until the view model sets it from
 * the navigation arguments.
 */
class MyReviewDetailStore {
    val state: MutableStateFlow<ReviewDetailUiState?> = MutableStateFlow(null)
}

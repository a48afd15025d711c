/*
 * Holds the review list state in one MutableStateFlow, starting from ReviewsListState.initial, and
 * changes it only through dispatch. Each action copies the current state with one field replaced,
 * using update, so concurrent dispatches do not drop each other's changes.
 */
package app.reviewlist.ui2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import reviews.ReviewsAction
import reviews.ReviewsListState

class ReviewListReducer {
    public val state: MutableStateFlow<ReviewsListState> = MutableStateFlow(ReviewsListState.initial)

    public fun dispatch(action: ReviewsAction) {
        val flow = state
        when (action) {
            is ReviewsAction.UpdatePaging -> {
                flow.update { it.copy(reviewsPaging = action.reviewsPaging) }
            }
            is ReviewsAction.SetTotalCount -> {
                flow.update { it.copy(totalCount = action.totalCount) }
            }
            is ReviewsAction.ChangeFilter -> {
                // Only the filter of the chosen type stays selected
                flow.update { current ->
                    current.copy(
                        filters = current.filters.map { filter ->
                            filter.copy(selected = filter.type == action.newFilter.type)
                        }
                    )
                }
            }
        }
    }
}

/*
 * Defines the three changes a reviews list can receive, and as plain classes the instances compare
 * by reference.
 */
package reviews

import paging2.PagingState
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

sealed class ReviewsAction {
    class UpdatePaging(val reviewsPaging: PagingState<ReviewUiModel>) : ReviewsAction()
    class ChangeFilter(val newFilter: ReviewsFilter) : ReviewsAction()
    class SetTotalCount(val totalCount: Int) : ReviewsAction()
}

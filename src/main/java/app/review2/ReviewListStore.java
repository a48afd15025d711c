/*
 * Keeps the review list state in a MutableStateFlow that starts from ReviewListState's DEFAULT and
 * folds each incoming ReviewListItem into a new copy of that state. Every branch of dispatch reads
 * the current value and builds a copy with one group of fields replaced. The copy is committed
 * only if no other writer changed the value in the meantime.
 */
package app.review2;

import app.reviewlist.ReviewListItem;
import app.reviewlist.ReviewListState;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds {@link ReviewListState} and reduces {@link ReviewListItem} actions into state changes.
 * Each mutation retries a compare-and-set until it succeeds.
 */
public final class ReviewListStore {

    /**
     * Collectors of this flow see each committed copy. A direct setValue between a branch's read
     * and its compareAndSet makes that compareAndSet fail, and the loop then retries.
     */
    public final MutableStateFlow<ReviewListState> state = StateFlowKt.MutableStateFlow(ReviewListState.Companion.getDEFAULT());

    public final void dispatch(ReviewListItem action) {
        MutableStateFlow<ReviewListState> flow = state;
        if (action instanceof ReviewListItem.ProductHeader) {
            // The copy is built from the snapshot s. If another thread commits first,
            // compareAndSet fails and the loop reads again instead of overwriting that change.
            while (true) {
                ReviewListState s = flow.getValue();
                ReviewListItem.ProductHeader header = (ReviewListItem.ProductHeader) action;
                // A header replaces the four product fields and keeps the paging, own review and
                // bottom-sheet flag from s.
                if (flow.compareAndSet(s, s.copy(
                        header.getProductId(),
                        header.getProductTitle(),
                        header.getProductAuthors(),
                        header.getProductImageUrl(),
                        s.getReviewsPaging(),
                        s.getSelfReview(),
                        s.isNoAuthBottomSheetVisible()
                ))) {
                    return;
                }
            }
        } else if (action instanceof ReviewListItem.ReviewsPage) {
            while (true) {
                ReviewListState current = flow.getValue();
                // Example: a state with paging P1 and own review R that receives a ReviewsPage
                // carrying P2 ends with P2, with R and every product field unchanged.
                if (flow.compareAndSet(current, current.copy(
                        current.getTotalCount(), current.getProductTitle(), current.getProductAuthors(), current.getProductImage(),
                        ((ReviewListItem.ReviewsPage) action).getReviewsPaging(),
                        current.getSelfReview(),
                        current.isNoAuthBottomSheetVisible()
                ))) {
                    return;
                }
            }
        } else if (action instanceof ReviewListItem.OwnReview) {
            while (true) {
                ReviewListState current = flow.getValue();
                // Replaces only the own-review slot, taking the value straight from the action.
                if (flow.compareAndSet(current, current.copy(
                        current.getTotalCount(), current.getProductTitle(), current.getProductAuthors(), current.getProductImage(),
                        current.getReviewsPaging(),
                        ((ReviewListItem.OwnReview) action).getReview(),
                        current.isNoAuthBottomSheetVisible()
                ))) {
                    return;
                }
            }
        } else if (action instanceof ReviewListItem.LoadingState) {
            while (true) {
                ReviewListState current = flow.getValue();
                // isLoading lands in the last copy slot, which is the slot that holds
                // isNoAuthBottomSheetVisible in the other branches.
                if (flow.compareAndSet(current, current.copy(
                        current.getTotalCount(), current.getProductTitle(), current.getProductAuthors(), current.getProductImage(),
                        current.getReviewsPaging(), current.getSelfReview(),
                        ((ReviewListItem.LoadingState) action).isLoading()
                ))) {
                    return;
                }
            }
        } else {
            // A null action, or any other ReviewListItem subtype, matches no branch and ends here
            // with the state untouched.
            throw new NoWhenBranchMatchedException();
        }
    }
}

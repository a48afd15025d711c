package app.review2;

import app.reviewlist.ReviewListItem;
import app.reviewlist.ReviewListState;

import errors.IllegalBranchException;
import flow.MutableStateFlow;
import flow.StateFlowFactory;

/**
 * Holds {@link ReviewListState} and reduces {@link ReviewListItem} actions into state changes.
 * Each mutation retries a compare-and-set until it succeeds.
 */
public final class ReviewListStore {

    public final MutableStateFlow stateFlow = StateFlowFactory.create(ReviewListState.DEFAULT);

    public final void dispatch(ReviewListItem action) {
        MutableStateFlow flow = stateFlow;
        if (action instanceof ReviewListItem.ProductHeader) {
            while (true) {
                Object current = flow.getValue();
                ReviewListState s = (ReviewListState) current;
                ReviewListItem.ProductHeader header = (ReviewListItem.ProductHeader) action;
                // Each pass rereads the value, so an update made between read and set is retried
                // on, not overwritten.
                if (flow.compareAndSet(current, ReviewListState.copy$default(
                        s,
                        header.productId,
                        header.productTitle,
                        header.productAuthors,
                        header.productImageUrl,
                        null,
                        null,
                        false,
                        112
                ))) {
                    return;
                }
            }
        } else if (action instanceof ReviewListItem.ReviewsPage) {
            while (true) {
                Object current = flow.getValue();
                if (flow.compareAndSet(current, ReviewListState.copy$default(
                        (ReviewListState) current,
                        0, null, null, null,
                        ((ReviewListItem.ReviewsPage) action).reviewsPaging,
                        null,
                        false,
                        111
                ))) {
                    return;
                }
            }
        } else if (action instanceof ReviewListItem.OwnReview) {
            while (true) {
                Object current = flow.getValue();
                if (flow.compareAndSet(current, ReviewListState.copy$default(
                        (ReviewListState) current,
                        0, null, null, null, null,
                        ((ReviewListItem.OwnReview) action).review,
                        false,
                        95
                ))) {
                    return;
                }
            }
        } else if (action instanceof ReviewListItem.LoadingState) {
            while (true) {
                Object current = flow.getValue();
                if (flow.compareAndSet(current, ReviewListState.copy$default(
                        (ReviewListState) current,
                        0, null, null, null, null, null,
                        ((ReviewListItem.LoadingState) action).isLoading,
                        63
                ))) {
                    return;
                }
            }
        } else {
            // Any other action type is rejected instead of being ignored.
            throw new IllegalBranchException();
        }
    }
}

/*
 * Carries the review list state, the write-review flag and eight callbacks, and runs as a
 * Scaffold's three-argument content lambda. Each invocation passes the inner padding first, then
 * the captured values in field order, to ReviewListScreenContentKt.ReviewListBody on the given
 * composer. It has no skip logic: the changed mask is unboxed but never used, so the body is
 * called on every invocation.
 */
package app.review2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import app.reviewlist.ReviewListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the missing content lambda of the lowered ReviewListScreen: the scaffold's body
 * (ReviewListBody) over the screen's inner padding, with the captured state and callbacks in the
 * order the screen builds it.
 */
public final class ReviewListContent implements Function3 {
    public final ReviewListState state;
    public final Function0 onGoToAuth;
    public final Function0 onNoAuthDismiss;
    /**
     * Passed to ReviewListBody unchanged. It is the only non-callback input besides the state.
     */
    public final boolean isWriteReviewVisible;
    public final Function0 onWriteReviewClick;
    public final Function0 onRefresh;
    public final Function0 onLoadNextPage;
    public final Function1 onLikeClick;
    public final Function1 onDislikeClick;
    /**
     * The only two-argument callback, forwarded as it is.
     */
    public final Function2 onImageClick;

    public ReviewListContent(ReviewListState state, Function0 onGoToAuth, Function0 onNoAuthDismiss, boolean isWriteReviewVisible, Function0 onWriteReviewClick, Function0 onRefresh, Function0 onLoadNextPage, Function1 onLikeClick, Function1 onDislikeClick, Function2 onImageClick) {
        this.state = state;
        this.onGoToAuth = onGoToAuth;
        this.onNoAuthDismiss = onNoAuthDismiss;
        this.isWriteReviewVisible = isWriteReviewVisible;
        this.onWriteReviewClick = onWriteReviewClick;
        this.onRefresh = onRefresh;
        this.onLoadNextPage = onLoadNextPage;
        this.onLikeClick = onLikeClick;
        this.onDislikeClick = onDislikeClick;
        this.onImageClick = onImageClick;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both trailing ints are 0, so ReviewListBody gets no change information about its
        // parameters from this caller. Also, the padding is cast directly, so any other argument
        // type throws ClassCastException.
        ReviewListScreenContentKt.ReviewListBody((PaddingValues) paddingArg, this.state, this.onGoToAuth, this.onNoAuthDismiss, this.isWriteReviewVisible, this.onWriteReviewClick, this.onRefresh, this.onLoadNextPage, this.onLikeClick, this.onDislikeClick, this.onImageClick, composer, 0, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for ReviewListScreen. It holds the state, eight callbacks and content slot that
 * one call received, and when the runtime invokes it with a Composer it calls ReviewListScreen
 * again with the same values. ReviewListScreen builds one after endRestartGroup and registers it
 * through updateScope, so that screen alone can be recomposed later.
 */
package app.review2;

import androidx.compose.runtime.Composer;

import app.reviewlist.ReviewListState;
import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentRenderer implements Function2 {
    public final ReviewListState state;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onLoadMore;
    public final Function1 onItemClick;
    public final Function1 onFilterChange;
    public final Function0 onOpenReview;
    public final Function0 onSortChange;
    public final Function0 onWriteReview;
    public final Function2 content;

    /**
     * The trailing int is accepted but not stored, so a replay takes its flags from updateFlags(1)
     * rather than from the caller's original value.
     */
    public ContentRenderer(ReviewListState state, Function0 onDismiss, Function0 onRetry, Function0 onLoadMore, Function1 onItemClick, Function1 onFilterChange, Function0 onOpenReview, Function0 onSortChange, Function0 onWriteReview, Function2 content, int unused) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onFilterChange = onFilterChange;
        this.onOpenReview = onOpenReview;
        this.onSortChange = onSortChange;
        this.onWriteReview = onWriteReview;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Only p0 matters: it is cast to the Composer below, while p1 is never read and the result
        // is always Unit.INSTANCE.
        final int r = ComposeUtils.updateFlags(1);
        final ReviewListState state = this.state;
        final Function0 onDismiss = this.onDismiss;
        final Function0 onRetry = this.onRetry;
        final Function0 onLoadMore = this.onLoadMore;
        final Function1 onItemClick = this.onItemClick;
        final Function1 onFilterChange = this.onFilterChange;
        final Function0 onOpenReview = this.onOpenReview;
        final Function0 onSortChange = this.onSortChange;
        final Function0 onWriteReview = this.onWriteReview;
        final Function2 content = this.content;
        ReviewListScreenKt.ReviewListScreen(state, onDismiss, onRetry, onLoadMore, onItemClick, onFilterChange, onOpenReview, onSortChange, onWriteReview, content, (Composer)p0, r);
        return Unit.INSTANCE;
    }
}

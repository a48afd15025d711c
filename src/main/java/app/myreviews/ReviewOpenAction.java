/*
 * When invoked with no arguments, runs two steps in order. It first passes the captured filter to
 * onOpen. It then launches MyReviewsFilterChipRowCoroutine on the captured scope with the list
 * state and index.
 */
package app.myreviews;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import reviews.ReviewsFilter;

public final class ReviewOpenAction implements Function0 {
    public final Function1<ReviewsFilter, Unit> onOpen;
    public final ReviewsFilter filter;
    public final CoroutineScope scope;
    public final LazyListState navigator;
    public final int index;

    public ReviewOpenAction(Function1<? super ReviewsFilter, Unit> onOpen, ReviewsFilter review, CoroutineScope scope, LazyListState navigator, int i) {
        this.onOpen = (Function1<ReviewsFilter, Unit>) onOpen;
        this.filter = review;
        this.scope = scope;
        this.navigator = navigator;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        this.onOpen.invoke(this.filter);
        // If onOpen throws, this launch is never reached. launch returns at once with the
        // coroutine started in CoroutineStart.DEFAULT mode, and the returned Job is dropped.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MyReviewsFilterChipRowCoroutine(this.navigator, this.index, null));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that, when run, passes the review at a captured page index to a selection
 * callback. invoke builds a fresh copy through create and immediately runs invokeSuspend with
 * Unit. That body rethrows any failure result, then reads the reviews from the state and calls the
 * callback once. It has no suspension point, so it finishes in a single step.
 */
package app.reviewlist.ui;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.product.composables.reviews.ReviewsCarouselKt$ReviewsCarousel$7$1$1$1", f = "ReviewsCarousel.kt", l = {}, m = "invokeSuspend")
public final class ReviewsCarouselCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<ReviewUiModel, Unit> $onReviewSelected;
    public final ReviewListState $state;
    public final int $page;

    public ReviewsCarouselCoroutine(Function1<? super ReviewUiModel, Unit> function1, ReviewListState reviewListState, int i, Continuation<? super ReviewsCarouselCoroutine> continuation) {
        // Arity 2 matches the Function2 it implements.
        super(2, (Continuation) continuation);
        this.$onReviewSelected = (Function1<ReviewUiModel, Unit>) function1;
        this.$state = reviewListState;
        this.$page = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReviewListState reviewListState = this.$state;
        int i = this.$page;
        return (Continuation<Unit>) (Continuation) new ReviewsCarouselCoroutine(this.$onReviewSelected, reviewListState, i, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewsCarouselCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((Function1) this.$onReviewSelected).invoke(((ReviewListState.HasData) this.$state).getReviews().get(this.$page));
        return Unit.INSTANCE;
    }
}

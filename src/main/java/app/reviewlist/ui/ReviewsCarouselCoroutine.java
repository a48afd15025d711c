package app.reviewlist.ui;

import core.ResultChecks;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import coroutinestate.SuspendMarker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import lambdas.Lambda2;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import scope.LaunchScope;

/**
 * Coroutine body that reports the review on the captured page to onReviewSelected. It never
 * suspends and returns Unit.
 */
@DebugInfo(c = "ru.galtano.mobile.ui.featureScreens.product.composables.reviews.ReviewsCarouselKt$ReviewsCarousel$7$1$1$1", f = "ReviewsCarousel.kt", l = {}, m = "invokeSuspend")
public final class ReviewsCarouselCoroutine extends SuspendBlock implements Lambda2 {
    public final Function1<ReviewUiModel, Unit> $onReviewSelected;
    public final ReviewListState $state;
    public final int $page;

    public ReviewsCarouselCoroutine(Function1<? super ReviewUiModel, Unit> function1, ReviewListState reviewListState, int i, Continuation<? super ReviewsCarouselCoroutine> continuation) {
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
        return ((ReviewsCarouselCoroutine) (Object) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, it is rethrown before the callback runs.
        ResultChecks.throwOnFailure(obj);
        ((Function1) this.$onReviewSelected).invoke(((ReviewListState.HasData) this.$state).reviews.get(this.$page));
        return Unit.INSTANCE;
    }
}

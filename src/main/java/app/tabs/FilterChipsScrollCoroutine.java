/*
 * Runs the suspend call animateScrollToItem(index, 0) as a resumable state machine. label is the
 * resume point: 0 starts the scroll, 1 is where execution picks up after the scroll finishes.
 */
package app.tabs;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine ItemClickAction launches after a chip click: animates the chip row so the chip at
 * index sits at the row's leading edge (offset 0), as PromoDirectionFilterChips does.
 */
public final class FilterChipsScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    public final int index;
    public int label;

    /**
     * Arity 2 matches the (scope, continuation) pair invoke receives.
     */
    public FilterChipsScrollCoroutine(LazyListState listState, int index, Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same list state and index with label 0,
        // so one run's progress never leaks into another.
        return new FilterChipsScrollCoroutine(this.listState, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilterChipsScrollCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is set to 1 before the call so that a resume lands in case 1; if the scroll
        // suspends, COROUTINE_SUSPENDED goes back to the caller and resumption calls invokeSuspend
        // again with the outcome.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.listState.animateScrollToItem(this.index, 0, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure the scroll resumed with, such as its cancellation.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means invokeSuspend was reached without a started run.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

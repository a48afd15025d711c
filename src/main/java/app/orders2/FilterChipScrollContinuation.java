/*
 * Runs a suspend block as an object. create binds a fresh copy to a new continuation, invoke
 * creates that copy and runs it, and invokeSuspend moves through the resume points counted in
 * label.
 */
package app.orders2;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block OnRetryAction launches: scrolls the filter chip row to the chip at index
 * (FilterChipScrollContinuationKt.FilterChipScrollContinuation), suspending until the jump is done.
 */
public final class FilterChipScrollContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    public final int index;
    /**
     * 0 before the first run and 1 once the scroll call has started; any other value throws.
     */
    public int label;

    public FilterChipScrollContinuation(LazyListState listState, int index, Continuation<? super FilterChipScrollContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.listState = listState;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance, so label starts at 0. The scope argument is not kept.
        return (Continuation<Unit>) ((Continuation) new FilterChipScrollContinuation(this.listState, this.index, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterChipScrollContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before the call so that a resume after suspension lands in case 1.
                this.label = 1;
                // If the scroll suspends, returning COROUTINE_SUSPENDED yields control; the
                // coroutine machinery later calls invokeSuspend again with the outcome.
                if (FilterChipScrollContinuationKt.FilterChipScrollContinuation(this.listState, this.index, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows an exception the scroll resumed with; otherwise the block completes
                // with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that asks the view model to show a list section state, only when the captured
 * enabled flag is true and the ELK state held in the Compose State is not loading at the moment
 * the body runs. It never suspends, so one run either sends one intent or none.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalSendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ElkUiViewModel eventSink;
    public final ListSectionState payload;
    public final androidx.compose.runtime.State stateHolder;

    public ConditionalSendAction(boolean z, ElkUiViewModel elkUiViewModel, ListSectionState listSectionState, androidx.compose.runtime.State s1Var, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.eventSink = elkUiViewModel;
        this.payload = listSectionState;
        this.stateHolder = s1Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores the scope argument and copies the four captured values with the new
        // continuation.
        return new ConditionalSendAction(this.enabled, this.eventSink, this.payload, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConditionalSendAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the value passed in is a failed Result, so no intent is sent
        // after a failure.
        ResultKt.throwOnFailure(obj);
        // enabled is tested first, so the state is read only when the flag is true.
        if (this.enabled && !((ELKState) this.stateHolder.getValue()).isLoading()) {
            this.eventSink.dispatchIntent(new DataShow(this.payload));
        }
        return Unit.INSTANCE;
    }
}

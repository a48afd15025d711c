/*
 * Suspend block that reads a Compose MutableState and dispatches a DataShow intent built from its
 * current value to the view model. The state is captured by reference, so the value sent is the
 * one it holds when the block runs, not when the block was created. create copies the captured
 * references, and invoke runs a new instance immediately.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel $sink;
    public final androidx.compose.runtime.MutableState $stateRef;

    public StateSyncContinuation(ElkUiViewModel elkUiViewModel, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$sink = elkUiViewModel;
        this.$stateRef = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncContinuation(this.$sink, this.$stateRef, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((StateSyncContinuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is cast to ComposeOwner, so the state must hold a ComposeOwner or null at this
        // point, or a ClassCastException is thrown.
        this.$sink.dispatchIntent(new DataShow((ComposeOwner) this.$stateRef.getValue()));
        return Unit.INSTANCE;
    }
}

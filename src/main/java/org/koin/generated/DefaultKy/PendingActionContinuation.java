/*
 * Coroutine body that dispatches a DataShow intent for an ELKItemDataButtonBlock to the view model
 * only when enabled is true and the current ELKState is not loading. create copies the flag, view
 * model, action and state into a new instance for the given continuation, and invoke runs that
 * instance's body at once, so it never suspends and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PendingActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ElkUiViewModel owner;
    public final ELKItemDataButtonBlock action;
    public final androidx.compose.runtime.State stateHolder;

    public PendingActionContinuation(boolean bl, ElkUiViewModel elkUiViewModel, ELKItemDataButtonBlock eLKItemDataButtonBlock,
            androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.enabled = bl;
        this.owner = elkUiViewModel;
        this.action = eLKItemDataButtonBlock;
        this.stateHolder = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is discarded; each run works on its own copy of the captured values.
        return new PendingActionContinuation(this.enabled, this.owner, this.action, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingActionContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the guard is checked.
        ResultKt.throwOnFailure(result);
        // Short-circuiting means the state is read only when enabled is true. For example, enabled
        // true with isLoading false dispatches once.
        if (this.enabled && !((ELKState) this.stateHolder.getValue()).isLoading()) {
            this.owner.dispatchIntent(new DataShow(this.action));
        }
        return Unit.INSTANCE;
    }
}

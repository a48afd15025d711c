/*
 * Coroutine body that dispatches a DataShow intent for an ELKUserInfoMini to the view model only
 * when enabled is true and the current ELKState is not loading. create copies the captured flag,
 * view model, event and state into a new instance for the given continuation. invoke runs that
 * copy's body straight away, so the body completes without suspending and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GuardedNavigationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ElkUiViewModel owner;
    public final ELKUserInfoMini event;
    public final androidx.compose.runtime.State stateHolder;

    public GuardedNavigationContinuation(boolean bl, ElkUiViewModel elkUiViewModel, ELKUserInfoMini linkElkUserInfoMini,
            androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.enabled = bl;
        this.owner = elkUiViewModel;
        this.event = linkElkUserInfoMini;
        this.stateHolder = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is dropped; only the captured values carry into the new instance.
        return new GuardedNavigationContinuation(this.enabled, this.owner, this.event, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GuardedNavigationContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is read.
        ResultKt.throwOnFailure(result);
        // Both conditions are checked at run time. enabled false skips the state read entirely,
        // thanks to short-circuiting, and isLoading true blocks the dispatch.
        if (this.enabled && !((ELKState) this.stateHolder.getValue()).isLoading()) {
            this.owner.dispatchIntent(new DataShow(this.event));
        }
        return Unit.INSTANCE;
    }
}

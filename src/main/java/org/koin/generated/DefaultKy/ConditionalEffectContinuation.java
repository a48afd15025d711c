/*
 * Runs a coroutine body that sends a DataShow intent carrying the stored user info to the view
 * model, but only when enabled is true and the observed ELKState is not loading. create copies the
 * four captured values into a new instance bound to the given continuation. invoke builds that
 * instance and runs invokeSuspend once with Unit. The body never suspends and always finishes with
 * Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalEffectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ElkUiViewModel owner;
    public final ELKUserInfo action;
    public final androidx.compose.runtime.State stateHolder;

    public ConditionalEffectContinuation(boolean bl, ElkUiViewModel elkUiViewModel, ELKUserInfo eLKUserInfo,
            androidx.compose.runtime.State state, Continuation continuation) {
        // Arity 2 matches the Function2 contract of a scope argument plus a continuation.
        super(2, continuation);
        this.enabled = bl;
        this.owner = elkUiViewModel;
        this.action = eLKUserInfo;
        this.stateHolder = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each invocation works on its own copy with its own continuation.
        return new ConditionalEffectContinuation(this.enabled, this.owner, this.action, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConditionalEffectContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any flag or state is read.
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            androidx.compose.runtime.State state = this.stateHolder;
            int flagValue = TextItemRenderer.$stable;
            // The state is read when the body runs, not when the instance is built. If enabled is
            // false the state is never read.
            if (!((ELKState) state.getValue()).isLoading()) {
                this.owner.dispatchIntent(new DataShow(this.action));
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sends a DataShow intent for the captured ELKSpacer when the enabled flag is
 * true and the current ELK state is not loading; it never suspends and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendIfNotLoadedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ElkUiViewModel eventSink;
    public final ELKSpacer payload;
    public final androidx.compose.runtime.State stateHolder;

    public SendIfNotLoadedAction(boolean z, ElkUiViewModel elkUiViewModel, ELKSpacer eLKSpacer, androidx.compose.runtime.State s1Var, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.eventSink = elkUiViewModel;
        this.payload = eLKSpacer;
        this.stateHolder = s1Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance with the same captured flag, view model, spacer and
        // state holder.
        return new SendIfNotLoadedAction(this.enabled, this.eventSink, this.payload, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SendIfNotLoadedAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // enabled is checked first, so the state is read only when the flag is true. Example:
        // enabled true with isLoading true sends nothing; a later launch that sees isLoading false
        // sends.
        if (this.enabled && !((ELKState) this.stateHolder.getValue()).isLoading()) {
            this.eventSink.dispatchIntent(new DataShow(this.payload));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sends a DataShow intent for the captured ComposeOwner only when three things
 * hold at run time: the ELK state reports that some child was loaded, the enabled flag is true,
 * and the state is not loading. It never suspends.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendIfEnabledAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ElkUiViewModel eventSink;
    public final ComposeOwner payload;
    public final androidx.compose.runtime.State stateHolder;

    public SendIfEnabledAction(boolean z, ElkUiViewModel elkUiViewModel, ComposeOwner composeOwner, androidx.compose.runtime.State s1Var, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.eventSink = elkUiViewModel;
        this.payload = composeOwner;
        this.stateHolder = s1Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendIfEnabledAction(this.enabled, this.eventSink, this.payload, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SendIfEnabledAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read once per check, so each check sees the current value. Example: child
        // loaded, enabled true and isLoading false sends one intent; with no child loaded nothing
        // is sent, even when enabled. Short-circuiting means isLoading is read only after the
        // first two checks pass.
        if (((ELKState) this.stateHolder.getValue()).isAnyChildWasLoaded() && this.enabled && !((ELKState) this.stateHolder.getValue()).isLoading()) {
            this.eventSink.dispatchIntent(new DataShow(this.payload));
        }
        return Unit.INSTANCE;
    }
}

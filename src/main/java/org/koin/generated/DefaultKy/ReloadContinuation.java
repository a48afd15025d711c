/*
 * Coroutine body that always dispatches a DataShow intent carrying an ELKHotKey to the view model.
 * create binds a copy of the captured view model and hot key to a new continuation. invoke builds
 * that copy and runs its body at once, so it never suspends and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel owner;
    public final ELKHotKey dialogState;

    public ReloadContinuation(ElkUiViewModel elkUiViewModel, ELKHotKey event, Continuation continuation) {
        super(2, continuation);
        this.owner = elkUiViewModel;
        this.dialogState = event;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is dropped; only the owner and hot key carry into the new instance.
        return new ReloadContinuation(this.owner, this.dialogState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReloadContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so nothing is dispatched.
        ResultKt.throwOnFailure(result);
        this.owner.dispatchIntent(new DataShow(this.dialogState));
        return Unit.INSTANCE;
    }
}

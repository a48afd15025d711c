/*
 * Coroutine body that always dispatches a DataShow intent for a ListSectionModel to the view
 * model. create binds a copy of the captured view model and model to a new continuation. invoke
 * builds that copy and runs its body at once, so it never suspends and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel owner;
    public final ListSectionModel event;

    public ShowContinuation(ElkUiViewModel elkUiViewModel, ListSectionModel listSectionModel, Continuation continuation) {
        super(2, continuation);
        this.owner = elkUiViewModel;
        this.event = listSectionModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is not stored; only the owner and event carry over.
        return new ShowContinuation(this.owner, this.event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before anything is dispatched.
        ResultKt.throwOnFailure(result);
        this.owner.dispatchIntent(new DataShow(this.event));
        return Unit.INSTANCE;
    }
}

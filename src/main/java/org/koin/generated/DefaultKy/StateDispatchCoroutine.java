/*
 * Coroutine body that sends the ELK view model a DataShow intent carrying the compose owner each
 * time it runs, then finishes without suspending. create copies the view model and the owner into
 * a new instance for the given continuation, and invoke runs that instance with Unit as the
 * resumption value.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel viewModel;
    public final ComposeOwner owner;

    public StateDispatchCoroutine(ElkUiViewModel elkUiViewModel, ComposeOwner composeOwner, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.owner = composeOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateDispatchCoroutine(this.viewModel, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateDispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, so no intent is dispatched in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.dispatchIntent(new DataShow(this.owner));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sends one DataShow intent, built from the captured NoScrollSection, to the
 * ElkUiViewModel. It runs to completion without suspending and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ElkUiViewModel viewModel;
    public final NoScrollSection section;

    public DispatchActionCoroutine(ElkUiViewModel elkUiViewModel, NoScrollSection noScrollSection, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.section = noScrollSection;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DispatchActionCoroutine(this.viewModel, this.section, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke makes a fresh copy tied to the given continuation and starts it at once with Unit
        // as the resume value.
        return ((DispatchActionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value, in which case no intent is dispatched.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.dispatchIntent(new DataShow(this.section));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that wraps the captured ELKPhoneBlock in a DataShow intent and hands it to the
 * view model's dispatchIntent. Nothing suspends, so the single run returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ElkUiViewModel viewModel;
    public final ELKPhoneBlock block;

    public DispatchCoroutine(ElkUiViewModel elkUiViewModel, ELKPhoneBlock eLKPhoneBlock, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.block = eLKPhoneBlock;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured view model and block into a new instance for the given continuation;
        // the value argument is not used.
        return new DispatchCoroutine(this.viewModel, this.block, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DispatchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, the exception propagates from here and dispatchIntent is
        // never called.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.dispatchIntent(new DataShow(this.block));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that, when run, sends the view model a DataShow intent carrying the stored
 * ELKData and finishes without suspending. create copies the captured view model and data into a
 * fresh instance bound to the given continuation. invoke runs that copy from its start, so each
 * launch works on its own object.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReplayStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final sid.sdk.ui.models.root.ELKData replayState;
    public final ElkUiViewModel viewModel;

    public ReplayStateCoroutine(ElkUiViewModel elkUiViewModel, sid.sdk.ui.models.root.ELKData elkAction, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.replayState = elkAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplayStateCoroutine(this.viewModel, this.replayState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never reads it.
        return ((ReplayStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any intent is sent.
        ResultKt.throwOnFailure(obj);
        this.viewModel.dispatchIntent(new DataShow(this.replayState));
        return Unit.INSTANCE;
    }
}

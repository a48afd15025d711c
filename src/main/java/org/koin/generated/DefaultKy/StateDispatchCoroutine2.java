/*
 * Coroutine body that, when run, dispatches a DataShow intent with the captured ELKData to the
 * view model and completes at once, without suspending. create builds a new instance holding the
 * same view model and data for each continuation. invoke starts that new instance rather than
 * reusing this one.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateDispatchCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final sid.sdk.ui.models.root.ELKData elkData;
    public final ElkUiViewModel viewModel;

    public StateDispatchCoroutine2(ElkUiViewModel elkUiViewModel, sid.sdk.ui.models.root.ELKData styledSidTokens, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.elkData = styledSidTokens;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateDispatchCoroutine2(this.viewModel, this.elkData, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope cast is only there to fit the Function2 signature; the body does not
        // use the scope.
        return ((StateDispatchCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is thrown before the dispatch happens.
        ResultKt.throwOnFailure(obj);
        this.viewModel.dispatchIntent(new DataShow(this.elkData));
        return Unit.INSTANCE;
    }
}

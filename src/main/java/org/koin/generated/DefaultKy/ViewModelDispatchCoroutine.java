/*
 * Coroutine body that sends the view model a DataShow intent built from the stored
 * BannerActionHandler and finishes without suspending. create copies the view model and handler
 * into an instance for the given continuation. invoke starts that copy, so each launch runs on its
 * own object.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerActionHandler action;
    public final ElkUiViewModel viewModel;

    public ViewModelDispatchCoroutine(ElkUiViewModel elkUiViewModel, BannerActionHandler bannerActionHandler, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.action = bannerActionHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelDispatchCoroutine(this.viewModel, this.action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast only to satisfy the Function2 signature; nothing in the body uses it.
        return ((ViewModelDispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown here, so no intent is sent in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.dispatchIntent(new DataShow(this.action));
        return Unit.INSTANCE;
    }
}

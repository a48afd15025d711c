/*
 * Suspend block that dispatches a DataShow intent wrapping a captured ELKData action to the view
 * model as soon as it runs. create copies the view model and the action into a new instance for
 * each continuation, and invoke builds one and runs it immediately, returning Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavigateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final sid.sdk.ui.models.root.ELKData $action;
    public final ElkUiViewModel $sink;

    public NavigateContinuation(ElkUiViewModel elkUiViewModel, sid.sdk.ui.models.root.ELKData navigationAction, Continuation continuation) {
        super(2, continuation);
        this.$sink = elkUiViewModel;
        this.$action = navigationAction;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateContinuation(this.$sink, this.$action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((NavigateContinuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no intent is sent in that case.
        ResultKt.throwOnFailure(obj);
        // The action is passed on unchanged, with no visibility or loading state checked.
        this.$sink.dispatchIntent(new DataShow(this.$action));
        return Unit.INSTANCE;
    }
}

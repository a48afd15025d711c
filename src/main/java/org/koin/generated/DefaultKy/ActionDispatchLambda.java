/*
 * A coroutine body that, when run, hands its captured ELKData to the view model as a DataShow
 * intent. The constructor captures the view model and the data, create copies both into a new
 * instance for each continuation, and invoke runs that copy at once with Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ActionDispatchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final sid.sdk.ui.models.root.ELKData event;

    public final ElkUiViewModel host;

    public ActionDispatchLambda(ElkUiViewModel elkDataProcessor,
                                sid.sdk.ui.models.root.ELKData elkAction, Continuation continuation) {
        super(2, continuation);
        this.host = elkDataProcessor;
        this.event = elkAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionDispatchLambda(host, event, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((ActionDispatchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resume value, so no intent is sent after a failed
        // resume.
        kotlin.ResultKt.throwOnFailure(obj);
        host.dispatchIntent(new DataShow(event));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that, when run, dispatches a DataShow intent for a captured ELKScrollSection to
 * the view model every time. It differs from AutoNavigateContinuation only in leaving out the
 * visibility and loading checks. create copies both captured values into a fresh instance for each
 * continuation, and invoke builds one and runs it at once, completing with Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateEmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel $sink;
    public final ELKScrollSection $source;

    public StateEmitContinuation(ElkUiViewModel elkUiViewModel, ELKScrollSection eLKScrollSection, Continuation continuation) {
        super(2, continuation);
        this.$sink = elkUiViewModel;
        this.$source = eLKScrollSection;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateEmitContinuation(this.$sink, this.$source, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((StateEmitContinuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each run sends one intent; a failed resume result throws on the line above and sends
        // none.
        this.$sink.dispatchIntent(new DataShow(this.$source));
        return Unit.INSTANCE;
    }
}

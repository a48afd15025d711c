/*
 * Coroutine body that sends a DataShow intent for the captured button-block item to the view model
 * every time it runs, with no flag or state check, unlike the conditional actions in this package.
 * It never suspends.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel sink;
    public final ELKItemDataButtonBlock event;

    public SendEventAction(ElkUiViewModel elkUiViewModel, ELKItemDataButtonBlock eLKItemDataButtonBlock, Continuation continuation) {
        super(2, continuation);
        this.sink = elkUiViewModel;
        this.event = eLKItemDataButtonBlock;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the two captured references with the new continuation, so each launch
        // sends the same event object.
        return new SendEventAction(this.sink, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SendEventAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // throwOnFailure above runs first, so a failed Result stops the dispatch.
        this.sink.dispatchIntent(new DataShow(this.event));
        return Unit.INSTANCE;
    }
}

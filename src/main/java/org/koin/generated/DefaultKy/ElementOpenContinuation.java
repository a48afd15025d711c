/*
 * Suspend block that dispatches a DataShow intent wrapping a captured ELKCustomElement to the view
 * model, with no visibility or loading check. create copies both captured values into a new
 * instance for each continuation, and invoke builds one and runs it straight away, returning Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sid.sdk.ui.models.root.ELKCustomElement;

public final class ElementOpenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel $sink;
    public final ELKCustomElement $this_ctx;

    public ElementOpenContinuation(ElkUiViewModel elkUiViewModel, ELKCustomElement eLKCustomElement, Continuation continuation) {
        super(2, continuation);
        this.$sink = elkUiViewModel;
        this.$this_ctx = eLKCustomElement;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ElementOpenContinuation(this.$sink, this.$this_ctx, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((ElementOpenContinuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failed result, this rethrows before any intent is sent.
        ResultKt.throwOnFailure(obj);
        // Each run sends the intent once, so launching the block twice dispatches twice.
        this.$sink.dispatchIntent(new DataShow(this.$this_ctx));
        return Unit.INSTANCE;
    }
}

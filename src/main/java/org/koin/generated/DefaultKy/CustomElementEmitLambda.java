/*
 * A coroutine body that sends one ELKCustomElement to the view model as a DataShow intent, but
 * only if the captured enabled flag is true and the ELKState held in the captured State is not
 * loading. The constructor captures four values, create builds a new instance with the same four
 * for each continuation, and invoke runs it at once with Unit. In every case it returns Unit,
 * whether or not an intent was sent.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import sid.sdk.ui.models.root.ELKCustomElement;

public final class CustomElementEmitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;

    public final ElkUiViewModel host;

    public final ELKCustomElement element;

    public final androidx.compose.runtime.State stateRef;

    public CustomElementEmitLambda(boolean z, ElkUiViewModel elkDataProcessor,
                                   ELKCustomElement eLKCustomElement, androidx.compose.runtime.State state,
                                   Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.host = elkDataProcessor;
        this.element = eLKCustomElement;
        this.stateRef = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = enabled;
        ElkUiViewModel elkDataProcessor = host;
        ELKCustomElement eLKCustomElement = element;
        return new CustomElementEmitLambda(z, elkDataProcessor, eLKCustomElement, stateRef, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((CustomElementEmitLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = enabled;
        androidx.compose.runtime.State state = stateRef;
        if (z) {
            // The state is read when the body runs, not when the lambda is built. A value that is
            // not an ELKState throws ClassCastException here.
            if (!((ELKState) state.getValue()).isLoading()) {
                host.dispatchIntent(new DataShow(element));
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a coroutine body that turns one ELKData into a DataShow intent on the view model, gated
 * by the enabled flag and by the loading flag of the ELKState held in stateRef.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Same rule as the custom-element variant, but for an sid.sdk.ui.models.root.ELKData.
 */
public final class ElementEmitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;

    public final ElkUiViewModel host;

    public final sid.sdk.ui.models.root.ELKData element;

    public final androidx.compose.runtime.State stateRef;

    public ElementEmitLambda(boolean z, ElkUiViewModel elkDataProcessor,
                             sid.sdk.ui.models.root.ELKData elkElement, androidx.compose.runtime.State state,
                             Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.host = elkDataProcessor;
        this.element = elkElement;
        this.stateRef = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = enabled;
        ElkUiViewModel elkDataProcessor = host;
        sid.sdk.ui.models.root.ELKData elkElement = element;
        // The new instance keeps the same flag, host, element and state reference, so every
        // continuation built from one instance applies the same gate; only the state value read at
        // run time can differ.
        return new ElementEmitLambda(z, elkDataProcessor, elkElement, stateRef, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((ElementEmitLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure from the resume value before either check runs.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = enabled;
        androidx.compose.runtime.State state = stateRef;
        // With enabled false, stateRef is never read. With enabled true and loading true, nothing
        // is dispatched, and Unit is still returned.
        if (z) {
            if (!((ELKState) state.getValue()).isLoading()) {
                host.dispatchIntent(new DataShow(element));
            }
        }
        return Unit.INSTANCE;
    }
}

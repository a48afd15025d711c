package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

import sid.sdk.ui.models.root.ELKCustomElement;

/**
 * Coroutine body that dispatches an ElementIntent for an ELKCustomElement. The coroutine is
 * created once per launch; create ignores its receiver and copies the four captured values.
 */
public final class CustomElementEmitLambda extends Pd.h implements Yd.n_2 {
    public final boolean enabled;

    public final ElkDataProcessor host;

    public final ELKCustomElement element;

    public final androidx.compose.runtime.s1_2 stateRef;

    public CustomElementEmitLambda(boolean z, ElkDataProcessor elkDataProcessor,
                                   ELKCustomElement eLKCustomElement, androidx.compose.runtime.s1_2 state,
                                   Continuation continuation) {
        this.enabled = z;
        this.host = elkDataProcessor;
        this.element = eLKCustomElement;
        this.stateRef = state;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = enabled;
        ElkDataProcessor elkDataProcessor = host;
        ELKCustomElement eLKCustomElement = element;
        return new CustomElementEmitLambda(z, elkDataProcessor, eLKCustomElement, stateRef, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((CustomElementEmitLambda) create((B_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(obj);
        boolean z = enabled;
        androidx.compose.runtime.s1_2 state = stateRef;
        // The dispatch fires only when enabled is true and the state read now, not when the lambda
        // was created, is not loading. Otherwise the run ends with no effect.
        if (z) {
            if (!((ElkDataState) state.getValue()).isLoading) {
                host.dispatch(new ElementIntent(element));
            }
        }
        return Unit.a;
    }
}

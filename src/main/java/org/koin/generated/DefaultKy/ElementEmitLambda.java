package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Same rule as the custom-element variant, but for an ElkElement.
 */
public final class ElementEmitLambda extends Pd.h implements Yd.n_2 {
    public final boolean enabled;

    public final ElkDataProcessor host;

    public final ElkElement element;

    public final androidx.compose.runtime.s1_2 stateRef;

    public ElementEmitLambda(boolean z, ElkDataProcessor elkDataProcessor,
                             ElkElement elkElement, androidx.compose.runtime.s1_2 state,
                             Continuation continuation) {
        this.enabled = z;
        this.host = elkDataProcessor;
        this.element = elkElement;
        this.stateRef = state;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = enabled;
        ElkDataProcessor elkDataProcessor = host;
        ElkElement elkElement = element;
        return new ElementEmitLambda(z, elkDataProcessor, elkElement, stateRef, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((ElementEmitLambda) create((B_2) obj, (Continuation) obj2))
                .invokeSuspend(Unit.a);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(obj);
        boolean z = enabled;
        androidx.compose.runtime.s1_2 state = stateRef;
        // Nothing is dispatched while disabled or while the current ElkDataState reports
        // isLoading.
        if (z) {
            if (!((ElkDataState) state.getValue()).isLoading) {
                host.dispatch(new ElementIntent(element));
            }
        }
        return Unit.a;
    }
}

package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Coroutine body that dispatches an ActionIntent every time it runs, with no enabled or loading
 * check.
 */
public final class ActionDispatchLambda extends Pd.h implements Yd.n_2 {
    public final ElkAction event;

    public final ElkDataProcessor host;

    public ActionDispatchLambda(ElkDataProcessor elkDataProcessor,
                                ElkAction elkAction, Continuation continuation) {
        this.host = elkDataProcessor;
        this.event = elkAction;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionDispatchLambda(host, event, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((ActionDispatchLambda) create((B_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(obj);
        host.dispatch(new ActionIntent(event));
        return Unit.a;
    }
}

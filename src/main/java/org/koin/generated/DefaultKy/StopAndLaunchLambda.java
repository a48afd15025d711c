package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Coroutine body that stops the screen's timer, resets its session and then starts a new data
 * load.
 */
public final class StopAndLaunchLambda extends Pd.h implements Yd.n_2 {
    public final ScreenController owner;

    public StopAndLaunchLambda(ScreenController owl, Continuation c) {
        this.owner = owl;
        super(2, c);
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation c) {
        return new StopAndLaunchLambda(owner, c);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((StopAndLaunchLambda) create((B_2) obj, (Continuation) obj2))
                .invokeSuspend(Unit.a);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(obj);
        // The timer and session are cleared before the loader is reached. Keep this order so the
        // new load is only started after both.
        owner.timer.cancel();
        ((SessionManager) owner.session).reset();
        ScreenController owl = owner;
        ((AnalyticsTracker) owl.analytics).getClass();
        DataLoader loader = (DataLoader) owl.loader;
        // The load runs as a LoadDataLambda handed to me.g_2.d with the loader's main scope. This
        // body returns without waiting for it.
        me.g_2.d(((ScopeProvider) loader.scopes).getMainScope(), null, null,
                new LoadDataLambda(loader, null), 3);
        return Unit.a;
    }
}

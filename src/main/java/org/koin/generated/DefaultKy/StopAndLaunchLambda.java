/*
 * A coroutine body that cancels the controller's timer and resets its session, then passes a
 * LoadDataLambda for the controller's DataLoader to CoroutineLauncher.launch on that loader's main
 * scope. create rebuilds the lambda around the same ScreenController, and invoke runs it at once
 * with Unit.
 */
package org.koin.generated.DefaultKy;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class StopAndLaunchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        return ((StopAndLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The timer is cancelled and the session reset before the load is started.
        owner.timer.cancel();
        ((SessionManager) owner.session).reset();
        ScreenController owl = owner;
        ((AnalyticsTracker) owl.analytics).getClass();
        // A loader whose scopes field is not a ScopeProvider throws ClassCastException here, and
        // the load is not started.
        DataLoader loader = (DataLoader) owl.loader;
        CoroutineLauncher.launch(((ScopeProvider) loader.scopes).getMainScope(), null, null,
                new LoadDataLambda(loader, null), 3);
        return Unit.INSTANCE;
    }
}

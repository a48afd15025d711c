/*
 * Coroutine body that invokes callbacks.onGameBannerView when started and completes with Unit
 * without suspending. invoke makes a fresh instance through create and runs it at once.
 */
package app.pullrefresh;

import ResultWrapper.ResultKt;
import app.coroutines.CoroutineSingletons;
import app.coroutines.internal.DebugMetadata;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.scope.CoroutineScope;
import app.dashboard.DashboardCallbacks;
import app.functions.TwoArgFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c="ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragmentKt$DashboardScreenContent$2$3$1$3$1", f="DashboardFragment.kt", l={}, m="invokeSuspend")
public final class DashboardThirdEffect extends SuspendLambda implements TwoArgFunction {
    public final DashboardCallbacks callbacks;

    public DashboardThirdEffect(DashboardCallbacks callbacks, Continuation<? super DashboardThirdEffect> continuation) {
        this.callbacks = callbacks;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy keeps the same callbacks and takes the new continuation; value is ignored.
        return (Continuation<Unit>) (Continuation) new DashboardThirdEffect(this.callbacks, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts the new instance's body directly with Unit as its result argument.
        return ((DashboardThirdEffect) (Object) this.create(((CoroutineScope) scope), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown first, so onGameBannerView runs only on success.
        ResultKt.throwOnFailure(result);
        this.callbacks.onGameBannerView.invoke();
        return Unit.INSTANCE;
    }
}

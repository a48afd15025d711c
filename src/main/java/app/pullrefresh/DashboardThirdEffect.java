/*
 * Implements a suspend lambda that, once started, calls the onGameBannerView callback from the
 * captured DashboardCallbacks and then finishes. invoke builds a fresh instance through create and
 * runs it with Unit. invokeSuspend has no suspension point, so the whole body runs in one step.
 */
package app.pullrefresh;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.DashboardCallbacks;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c="ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragmentKt$DashboardScreenContent$2$3$1$3$1", f="DashboardFragment.kt", l={}, m="invokeSuspend")
public final class DashboardThirdEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardCallbacks callbacks;

    public DashboardThirdEffect(DashboardCallbacks callbacks, Continuation<? super DashboardThirdEffect> continuation) {
        super(2, (Continuation) continuation);
        this.callbacks = callbacks;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the captured callbacks and the new continuation are
        // carried into the copy.
        return (Continuation<Unit>) (Continuation) new DashboardThirdEffect(this.callbacks, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DashboardThirdEffect) (Object) this.create(((CoroutineScope) scope), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback is not run in that
        // case.
        ResultKt.throwOnFailure(result);
        // Any exception thrown by the callback propagates out of invokeSuspend and ends the
        // coroutine.
        this.callbacks.getOnGameBannerView().invoke();
        return Unit.INSTANCE;
    }
}

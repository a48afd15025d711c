/*
 * Each invoke launches a ClearBasketConfirmContinuation, built from onLaunch and the sheet state,
 * on the captured scope. It then attaches an OnFailureCallback holding the same sheet state and
 * onDone to the launched job.
 */
package app.basket.composables;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchOnInvoke implements Function0 {

    public final CoroutineScope scope;
    public final Function0 onLaunch;
    public final SheetState job;
    public final Function0 onDone;

    public LaunchOnInvoke(CoroutineScope scope, Function0 onLaunch, SheetState job, Function0 onDone) {
        this.scope = scope;
        this.onLaunch = onLaunch;
        this.job = job;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ClearBasketConfirmContinuation continuation = new ClearBasketConfirmContinuation(onLaunch, job, null);
        CoroutineLauncher.launch(scope, null, null, continuation, 3)
                .invokeOnCompletion(new OnFailureCallback(job, onDone, 0));
        return Unit.INSTANCE;
    }
}

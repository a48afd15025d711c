/*
 * Hands action and the sheet state to a new NoAuthSheetCoroutine and launches it in the given
 * scope, returning Unit right after the launch call. invokeOnCompletion fires however the job
 * ends, including failure or cancellation, so ReadyCallback always gets the sheet state and
 * onCompletion.
 */
package ru.galtano.mobile.ui.composables.primitive;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.ui.controls.ReadyCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

/* Launches NoAuthSheetCoroutine in the scope and attaches a completion handler to the job. */
public final class PrimitiveLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 action;
    public final SheetState state;
    public final Function0 onCompletion;
    
    public PrimitiveLaunchAction(final CoroutineScope scope, final Function0 action, final SheetState state, final Function0 onCompletion) {
        this.scope = scope;
        this.action = action;
        this.state = state;
        this.onCompletion = onCompletion;
    }
    
    @Override
    public final Object invoke() {
        final SheetState state = this.state;
        final NoAuthSheetCoroutine noAuthSheetCoroutine = new NoAuthSheetCoroutine(this.action, state, null);
        // The same SheetState instance goes to both the coroutine and the completion callback, so
        // the callback sees whatever the coroutine left in it.
        CoroutineLauncher.launch(this.scope, null, null, noAuthSheetCoroutine, 3).invokeOnCompletion(new ReadyCallback(state, this.onCompletion, 1));
        return Unit.INSTANCE;
    }
}

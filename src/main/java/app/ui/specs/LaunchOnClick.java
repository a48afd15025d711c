/*
 * Acts as a click handler that starts a sheet effect in the given coroutine scope and runs a
 * follow-up callback when that work finishes.
 */
package app.ui.specs;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.ui.controls.ReadyCallback;

public final class LaunchOnClick implements Function0 {

    /**
     * This scope bounds the launched effect: cancelling it cancels the job, and the completion
     * handler still runs.
     */
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 callback;

    public LaunchOnClick(SheetState sheetState, Function0 callback, CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    /**
     * Launches SpecsSheetEffect in scope and attaches ReadyCallback to the resulting job. The callback gets the same sheet state.
     */
    @Override
    public final Object invoke() {
        SheetState state;
        SpecsSheetEffect specsSheetEffect = new SpecsSheetEffect(state = this.sheetState, null);
        // launch returns at once, so invoke does not wait; kotlinx calls the completion handler
        // whether the job finishes normally, fails or is cancelled.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, specsSheetEffect).invokeOnCompletion(new ReadyCallback(state, this.callback, 1));
        return Unit.INSTANCE;
    }
}

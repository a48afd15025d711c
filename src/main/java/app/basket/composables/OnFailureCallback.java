/*
 * Runs callback after a job finishes, but only when state.isVisible() returns false;
 * LaunchOnInvoke attaches one with kind 0 through invokeOnCompletion.
 */
package app.basket.composables;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnFailureCallback implements Function1 {

    public final int kind;
    public final SheetState state;
    public final Function0 callback;

    public OnFailureCallback(SheetState state, Function0 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // The Throwable is cast from the argument but never read, so a failure and a normal
        // completion, where it may be null, go through the same test.
        Throwable cause = (Throwable) o;
        switch (kind) {
            case 0:
                if (!state.isVisible()) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
            default:
                if (!state.isVisible()) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
        }

    }
}

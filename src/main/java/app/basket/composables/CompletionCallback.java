/*
 * Completion handler that runs a callback once a sheet is hidden: invoke receives the completion
 * cause, then calls callback only if state.isVisible() is false.
 */
package app.basket.composables;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompletionCallback implements Function1 {

    public final int kind;
    public final SheetState state;
    public final Function0 callback;

    public CompletionCallback(SheetState state, Function0 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Throwable cause = (Throwable) o;
        // Case 0 and every other kind run the same test, so kind never changes the outcome, and a
        // null or non-null cause is handled alike.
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

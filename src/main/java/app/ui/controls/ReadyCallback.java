/*
 * Runs the stored action when invoked, but only if the SheetState is not visible at that moment.
 * Both kind branches behave the same way, and the Throwable argument, including null, is cast and
 * then ignored, so it never affects whether the action runs.
 */
package app.ui.controls;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReadyCallback implements Function1 {
    public final int kind;
    public final SheetState state;
    public final Function0 action;

    public ReadyCallback(SheetState state, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                if (!this.state.isVisible()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                if (!this.state.isVisible()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

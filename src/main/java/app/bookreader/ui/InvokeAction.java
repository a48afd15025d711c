/*
 * Wraps another no-argument function, calls it when invoked, and returns Unit.
 */
package app.bookreader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public InvokeAction(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches call action once and return Unit, so any mode value, such as 0 or 3, gives
        // the same result.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

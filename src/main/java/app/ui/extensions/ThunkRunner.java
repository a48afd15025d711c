/*
 * Wraps a Function0 in another Function0 that returns Unit. The switch arms for kind 0, kind 1 and
 * any other value all invoke the action exactly once, so kind never changes the outcome.
 */
package app.ui.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ThunkRunner(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

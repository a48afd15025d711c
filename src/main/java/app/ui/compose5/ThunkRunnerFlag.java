/*
 * Wraps a Function0 so it can be run as another Function0 returning Unit; kind picks a switch
 * branch, but every branch just invokes the action once.
 */
package app.ui.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkRunnerFlag implements Function0 {
    public final int kind;
    public final Function0 action;

    public ThunkRunnerFlag(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function0 that runs the wrapped action and returns Unit; kind picks among three branches that
 * all do exactly this.
 */
package composeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
    public final Function0 action;
    public final int kind;

    /**
     * Neither kind nor action is checked, and both are final, so they stay fixed after
     * construction.
     */
    public SwitchedAction(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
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

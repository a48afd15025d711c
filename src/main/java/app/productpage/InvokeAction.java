/*
 * Wraps a function so that its result is discarded and Unit is returned instead.
 */
package app.productpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int caseIndex;
    public final Function0 action;

    public InvokeAction(Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // All four branches run the wrapped action once, so caseIndex does not affect behaviour.
        // Any exception from the action propagates to the caller.
        switch (caseIndex) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}

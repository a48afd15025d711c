/*
 * Wraps a Function0 so that invoking the wrapper runs the wrapped action once and returns Unit.
 */
package app.ui.compose6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    public final int caseIndex;
    public final Function0 action;

    public UnitAction(Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every case runs the same call and returns Unit, including any caseIndex other than 0 and
        // 1, so caseIndex does not change the result.
        switch (this.caseIndex) {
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

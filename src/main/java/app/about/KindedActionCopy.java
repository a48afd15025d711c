/*
 * Runs the wrapped Function0 on every invoke and returns Unit.INSTANCE in place of the action's
 * own result; the stored kind does not change what happens.
 */
package app.about;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedActionCopy implements Function0 {

    public final Function0 action;
    public final int kind;

    public KindedActionCopy(Function0 action, int n) {
        this.kind = n;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind simply runs the wrapped action.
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

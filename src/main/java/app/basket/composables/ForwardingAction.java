/*
 * Function0 that calls the wrapped action and returns Unit.INSTANCE; both switch branches do the
 * same, so variant has no effect on the result.
 */
package app.basket.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final int variant;
    public final Function0 action;

    public ForwardingAction(Function0 action, final int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

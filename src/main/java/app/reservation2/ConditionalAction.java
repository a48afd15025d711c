/*
 * Wraps an action so that calling it runs the action only when the enabled flag is set.
 */
package app.reservation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final Function0 action;

    public ConditionalAction(boolean enabled, Function0 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.enabled) {
            this.action.invoke();
        }
        // Unit is returned whether or not the action ran, so callers cannot tell the two cases
        // apart.
        return Unit.INSTANCE;
    }
}

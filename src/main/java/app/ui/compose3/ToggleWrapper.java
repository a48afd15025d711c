package app.ui.compose3;

import app.functions.TwoArgFunction;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers the Toggle call until the composer and flag arguments arrive.
 */
public final class ToggleWrapper implements TwoArgFunction {
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ToggleWrapper(boolean enabled, Function0 onClick, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured flags before updating them. The incoming Integer is not used.
        RatingDialogKt.Toggle(this.enabled, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

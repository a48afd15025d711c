/*
 * Holds what one ActionButton call needs in order to run again by itself. The fields are set once
 * in the constructor and read on every invoke.
 */
package app.ui.composeLambdas;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Re-invokes ActionButton with the captured action and the caller's changed and default masks. */
public final class ActionButtonRestart implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function0 onClick;

    public ActionButtonRestart(int changed, int defaults, Function0 onClick) {
        this.changed = changed;
        this.defaults = defaults;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).getClass();
        // The stored masks are used instead of the runtime's changed argument. The low bit set by
        // | 1 makes the call recompose rather than skip.
        ActionButtonKt.ActionButton(this.onClick, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

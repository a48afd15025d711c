/*
 * Replays a RatingDialog call with the stored enabled flag and onClick callback when invoked with
 * a composer, then returns Unit.
 */
package app.ui.compose3;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleWrapper implements Function2 {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The stored change word gets its low bit set before updateChangedFlags, so 0 becomes 1
        // and 5 stays 5.
        RatingDialogKt.RatingDialog(this.enabled, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

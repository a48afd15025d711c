/*
 * Replays a ControlsKt.IconButton call with the captured modifier, back callback, icon resource
 * and defaults value, and the captured flags with their low bit set.
 */
package app.ui.address;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenBlockContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    public final int iconRes;
    public final int changed;
    public final int defaults;

    public ScreenBlockContent(Modifier modifier, Function0 onBack, int iconRes, int changed, int defaults) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.iconRes = iconRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on, so flags 2 become 3 before ComposeUtils.r. The defaults value
        // follows them unchanged.
        int $dirty = ComposeUtils.r(this.changed | 1);
        ControlsKt.IconButton(this.modifier, this.onBack, this.iconRes, $composer, $dirty, this.defaults);
        return Unit.INSTANCE;
    }
}

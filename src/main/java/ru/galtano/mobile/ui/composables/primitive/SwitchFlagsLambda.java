/*
 * Replays PrimitiveTextKt.ColoredBackground with a captured modifier and a long color value when a
 * Composer invokes it, and returns Unit.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

public final class SwitchFlagsLambda implements Function2 {
    public final long $color;
    /**
     * Changed flags from the first call. invoke ORs in bit 0 and runs them through
     * ComposeUtils.updateChangedFlags before passing them on.
     */
    public final int $$changed;
    public final Modifier $this_ColoredBackground;

    public SwitchFlagsLambda(Modifier modifier, long j, int i) {
        this.$this_ColoredBackground = modifier;
        this.$color = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        PrimitiveTextKt.ColoredBackground(this.$this_ColoredBackground, this.$color, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

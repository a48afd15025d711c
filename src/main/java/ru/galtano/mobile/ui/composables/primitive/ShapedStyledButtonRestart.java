/*
 * Replays a ButtonsKtKt.ShapedStyledButton call when a Composer invokes it. The call uses five
 * captured values: modifier, colors, padding, click handler and content block. The Composer
 * arrives as the first argument, the second is unused, and the result is always Unit.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.buttons.FullButtonColors;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import app.ui.lambdas.ComposeUtils;

public final class ShapedStyledButtonRestart implements Function2 {
    /**
     * Flags from the original call. Bit 0 is ORed in before ComposeUtils.updateChangedFlags is
     * applied, on every replay.
     */
    public final int $$changed;
    public final FullButtonColors $colors;
    public final Function3 $content;
    public final Function0<Unit> $onClick;
    public final Modifier $this_SwitchState;
    public final PaddingValues $thumbSize;

    public ShapedStyledButtonRestart(Modifier modifier, FullButtonColors fullButtonColors, PaddingValues paddingValues2, Function0<Unit> function0, Function3 composableBlock, int i) {
        this.$this_SwitchState = modifier;
        this.$colors = fullButtonColors;
        this.$thumbSize = paddingValues2;
        this.$onClick = function0;
        this.$content = composableBlock;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The trailing 0 is a constant, so every replay passes the same value there whatever the
        // captured fields hold.
        ButtonsKtKt.ShapedStyledButton(this.$this_SwitchState, this.$colors, this.$thumbSize, this.$onClick, this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}

/*
 * Calls BonusCountKt.BonusCount again with a modifier, an int, two longs, a TextStyle, a float and
 * a change value captured at construction.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class StyledContentLambda implements kotlin.jvm.functions.Function2 {
    public final long $textStyle;
    public final float $colors;
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.text.TextStyle $style;
    public final long $color;
    public final int $flags;

    /**
     * The parameter order matches BonusCount's: modifier, flags, color, textStyle, style, colors;
     * the change value is kept only for the flags step.
     */
    public StyledContentLambda(androidx.compose.ui.Modifier modifier, int flags, long color, long textStyle, androidx.compose.ui.text.TextStyle style, float colors, int changed) {
        this.$modifier = modifier;
        this.$flags = flags;
        this.$color = color;
        this.$textStyle = textStyle;
        this.$style = style;
        this.$colors = colors;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored value, so 6 becomes 7, and BonusCount takes no second change
        // int.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BonusCountKt.BonusCount(this.$modifier, this.$flags, this.$color, this.$textStyle, this.$style, this.$colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

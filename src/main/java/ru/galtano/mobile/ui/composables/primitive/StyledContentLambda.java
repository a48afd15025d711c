package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class StyledContentLambda implements Yd.n_2 {
    public final long $textStyle;
    public final float $colors;
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final V0.P_2 $style;
    public final long $color;
    public final int $flags;

    public StyledContentLambda(androidx.compose.ui.Modifier modifier, int flags, long color, long textStyle, V0.P_2 style, float colors, int changed) {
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
        int updateChangedFlags = Al.y_2.r(this.$$changed | 1);
        // Arguments go in constructor order, with the two longs and the float passed as stored.
        // $$changed has bit 0 forced on first, so a stored 6 reaches Al.y_2.r as 7.
        BonusCountKt.BonusCount(this.$modifier, this.$flags, this.$color, this.$textStyle, this.$style, this.$colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

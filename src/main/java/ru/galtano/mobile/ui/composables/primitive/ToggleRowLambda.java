package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import app.ui.buttons.FullButtonColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleRowLambda implements Yd.n_2 {
    public final FullButtonColors $shape;
    public final boolean $checked;
    public final boolean $enabled;
    public final g0.f_2 $colors;
    public final int $$changed;
    public final Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;

    public ToggleRowLambda(androidx.compose.ui.Modifier modifier, FullButtonColors shape, boolean checked, boolean enabled, Function0 onClick, g0.f_2 colors, int changed) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$colors = colors;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = Al.y_2.r(this.$$changed | 1);
        // StyledButton receives the FullButtonColors stored as $shape second and the g0.f_2 stored
        // as $colors sixth, matching the constructor. A stored $$changed of 2 reaches Al.y_2.r as
        // 3.
        ButtonsKt.StyledButton(this.$modifier, this.$shape, this.$checked, this.$enabled, this.$onClick, this.$colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

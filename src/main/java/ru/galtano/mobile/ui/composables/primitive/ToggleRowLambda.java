/*
 * Repeats one ButtonsKtKt.StyledButton call with a modifier, a FullButtonColors, two booleans, an
 * onClick Function0, a ComposableLambda and a change value captured at construction.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import app.ui.buttons.FullButtonColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleRowLambda implements kotlin.jvm.functions.Function2 {
    public final FullButtonColors $shape;
    public final boolean $checked;
    public final boolean $enabled;
    /**
     * Stored as a ComposableLambda but cast to Function3 at invoke, where it goes sixth.
     */
    public final androidx.compose.runtime.internal.ComposableLambda $colors;
    public final int $$changed;
    public final Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;

    public ToggleRowLambda(androidx.compose.ui.Modifier modifier, FullButtonColors shape, boolean checked, boolean enabled, Function0 onClick, androidx.compose.runtime.internal.ComposableLambda colors, int changed) {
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
        // Bit 0 is set on the stored value, so 4 becomes 5; invoke's Integer is unboxed and
        // otherwise unused.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The cast throws ClassCastException if the stored lambda does not implement Function3;
        // StyledButton takes no second change int.
        ButtonsKtKt.StyledButton(this.$modifier, this.$shape, this.$checked, this.$enabled, this.$onClick, (kotlin.jvm.functions.Function3) this.$colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays one SwitchGaltanoKtKt.SwitchGaltano call. The constructor stores a modifier, two
 * booleans, an onCheckedChange Function1, a GaltanoSwitchColors, a SwitchSizes, a
 * MutableInteractionSource, an AnimationSpec, a Function3 and two change ints, and invoke forwards
 * the first nine with the Composer in that order.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds one SwitchGaltano call with eleven values. Arguments follow constructor order, so the
 * A.j_2 stored as $interactionSource goes seventh and the Yd.o_2 stored as $shape goes ninth.
 */
public final class SwitchFullLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $checked;
    public final int $$changed;
    public final int $$changedExtra;
    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function1 $onCheckedChange;
    /**
     * Typed Function3 and passed ninth, the last value before the Composer.
     */
    public final kotlin.jvm.functions.Function3 $shape;
    public final GaltanoSwitchColors $colors;
    /**
     * Goes seventh, between the SwitchSizes and the AnimationSpec.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final SwitchSizes $thumb;
    /**
     * Passed eighth, right after the interaction source.
     */
    public final androidx.compose.animation.core.AnimationSpec $track;

    public SwitchFullLambda(androidx.compose.ui.Modifier modifier, boolean checked, boolean enabled, Function1 onCheckedChange, GaltanoSwitchColors colors, SwitchSizes thumb, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.animation.core.AnimationSpec track, kotlin.jvm.functions.Function3 shape, int changed, int changedExtra) {
        this.$modifier = modifier;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$onCheckedChange = onCheckedChange;
        this.$colors = colors;
        this.$thumb = thumb;
        this.$interactionSource = interactionSource;
        this.$track = track;
        this.$shape = shape;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer, and
        // NullPointerException if the second is null, because the second is unboxed even though
        // its value is unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a stored $$changed of 8 reaches updateChangedFlags as 9, and the result then
        // follows the Composer.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Only $$changed gets bit 0 forced on before Al.y_2.r. $$changedExtra reaches
        // SwitchGaltano unchanged, after the Composer.
        SwitchGaltanoKtKt.SwitchGaltano(this.$modifier, this.$checked, this.$enabled, this.$onCheckedChange, this.$colors, this.$thumb, this.$interactionSource, this.$track, this.$shape, composer, updateChangedFlags, this.$$changedExtra);
        return Unit.INSTANCE;
    }
}

package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

/**
 * Holds one SwitchContent call. The GaltanoSwitchColors and SwitchSizes instances are stored as
 * given and reused on every invoke.
 */
public final class SwitchStateLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 $onCheckedChange;
    public final boolean $checked;
    public final boolean $enabled;
    public final int $$changed;
    public final State $interactionSource;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $shape;
    public final GaltanoSwitchColors $colors;
    public final SwitchSizes $thumb;

    public SwitchStateLambda(boolean checked, boolean enabled, State interactionSource, androidx.compose.foundation.interaction.MutableInteractionSource shape, GaltanoSwitchColors colors, SwitchSizes thumb, kotlin.jvm.functions.Function3 onCheckedChange, int changed) {
        this.$checked = checked;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
        this.$colors = colors;
        this.$thumb = thumb;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $checked and $enabled lead, and the callback comes last before the Composer. $$changed
        // has bit 0 set, so a stored 0 reaches updateChangedFlags as 1.
        SwitchGaltanoKt.SwitchContent(this.$checked, this.$enabled, this.$interactionSource, this.$shape, this.$colors, this.$thumb, this.$onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Repeats a single SwitchGaltanoKt.SwitchContent call each time invoke runs. It passes the stored
 * arguments in constructor order, with the given Composer and recomputed flags added at the end.
 */
package ru.galtano.mobile.ui.composables.primitive;

import app.ui.lambdas.ComposeUtils;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

/**
 * Holds one SwitchContent call. The GaltanoSwitchColors and SwitchSizes instances are stored as
 * given and reused on every invoke.
 */
public final class SwitchStateLambda implements Function2 {
    public final Function3 $onCheckedChange;
    public final boolean $checked;
    public final boolean $enabled;
    public final int $$changed;
    /**
     * Despite its name, this field holds a Compose State, passed through as SwitchContent's third
     * argument.
     */
    public final State $interactionSource;
    public final A.j_2 $shape;
    public final GaltanoSwitchColors $colors;
    public final SwitchSizes $thumb;

    /**
     * There is a single changed word and no extra flags word. SwitchContent therefore receives
     * exactly one flags argument after the composer.
     */
    public SwitchStateLambda(boolean checked, boolean enabled, State interactionSource, A.j_2 shape, GaltanoSwitchColors colors, SwitchSizes thumb, Function3 onCheckedChange, int changed) {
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
        // Bit 0 of the stored changed value is forced on first, so a stored 8 reaches
        // updateChangedFlags as 9.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        SwitchGaltanoKt.SwitchContent(this.$checked, this.$enabled, this.$interactionSource, this.$shape, this.$colors, this.$thumb, this.$onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

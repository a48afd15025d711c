/*
 * Records the arguments for one SecondaryButton call: modifier, label, checked flag, callback,
 * changed flags and default mask. When invoked with a Composer, it composes the button again and
 * returns Unit.INSTANCE.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

public final class SwitchStyleLambda implements Function2 {
    public final int $$changed;
    /**
     * Default-argument mask from the original call, forwarded unchanged as the last argument.
     */
    public final int $$default;
    public final boolean $checked;
    public final Function0<Unit> $onClick;
    public final Modifier $this_SwitchStyle;
    public final String $thumbLabel;

    public SwitchStyleLambda(Modifier modifier, String str, boolean z, Function0<Unit> function0, int i, int i2) {
        this.$this_SwitchStyle = modifier;
        this.$thumbLabel = str;
        this.$checked = z;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the changed flags are altered, with bit 0 ORed in before conversion. Every other
        // value goes through in constructor order.
        ButtonsKtKt.SecondaryButton(this.$this_SwitchStyle, this.$thumbLabel, this.$checked, this.$onClick, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

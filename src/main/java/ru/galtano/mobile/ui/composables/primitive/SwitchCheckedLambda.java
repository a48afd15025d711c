/*
 * Captures every argument of one PrimaryButtonWithOptions call so the button can be composed again
 * later with a new Composer. invoke ignores its second argument and always returns Unit.INSTANCE.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

public final class SwitchCheckedLambda implements Function2 {
    /**
     * Changed flags from the first call. invoke sets bit 0 on them and passes the result through
     * ComposeUtils.updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Default-argument mask, forwarded unchanged as the last argument.
     */
    public final int $$default;
    public final boolean $checked;
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final Modifier $this_SwitchChecked;
    public final String $trackLabel;

    public SwitchCheckedLambda(int i, int i2, Modifier modifier, String str, Function0<Unit> function0, boolean z, boolean z2) {
        this.$$changed = i;
        this.$$default = i2;
        this.$this_SwitchChecked = modifier;
        this.$trackLabel = str;
        this.$onClick = function0;
        this.$checked = z;
        this.$enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The order here differs from the constructor's: enabled is passed before checked, even
        // though the constructor takes checked first.
        ButtonsKtKt.PrimaryButtonWithOptions(this.$this_SwitchChecked, this.$trackLabel, this.$enabled, this.$checked, this.$onClick, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

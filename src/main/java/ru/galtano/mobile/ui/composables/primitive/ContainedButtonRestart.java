/*
 * Re-invokes ButtonsKtKt.ContainedButton with the arguments captured at construction, so a
 * Composer can replay that call later as a two-argument function. invoke casts its first argument
 * to Composer, ignores the second and returns Unit.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

public final class ContainedButtonRestart implements Function2 {
    /**
     * Changed flags captured from the original call. invoke sets the lowest bit and passes the
     * result through ComposeUtils.updateChangedFlags.
     */
    public final int $$changed;
    public final boolean $checked;
    public final Function0<Unit> $onClick;
    public final Modifier $this_SwitchContent;
    public final String $thumbLabel;

    public ContainedButtonRestart(Modifier modifier, String str, boolean z, Function0<Unit> function0, int i) {
        this.$this_SwitchContent = modifier;
        this.$thumbLabel = str;
        this.$checked = z;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ButtonsKtKt.ContainedButton(this.$this_SwitchContent, this.$thumbLabel, this.$checked, this.$onClick, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}

package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lambdas.ComposableFunction2;
import app.ui.lambdas.ComposeUtils;

/**
 * Captures the arguments of an AccentButton call so it can be run again with a new composer. The
 * second invoke argument is ignored.
 */
public final class SwitchIconLambda implements ComposableFunction2 {
    public final int $$changed;
    public final boolean $checked;
    public final Function0<Unit> $onClick;
    public final Modifier $this_SwitchIcon;
    public final String $thumbLabel;

    public SwitchIconLambda(Modifier modifier, String str, boolean z, Function0<Unit> function0, int i) {
        this.$this_SwitchIcon = modifier;
        this.$thumbLabel = str;
        this.$checked = z;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is set on the captured flags. The flags and composer come first here,
        // unlike the constructor order.
        ButtonsKt.AccentButton(ComposeUtils.updateChangedFlags(this.$$changed | 1), composer, this.$this_SwitchIcon, this.$thumbLabel, this.$onClick, this.$checked);
        return Unit.INSTANCE;
    }
}

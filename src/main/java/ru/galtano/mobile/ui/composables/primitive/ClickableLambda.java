package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableLambda implements Yd.n_2 {
    public final String $text;
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;

    public ClickableLambda(androidx.compose.ui.Modifier modifier, String text, boolean enabled, Function0 onClick, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // LargePaddedButton takes the adjusted flags and the Composer first, then modifier and
        // text. It then takes $onClick before $enabled, the reverse of the constructor's order.
        ButtonsKt.LargePaddedButton(Al.y_2.r(this.$$changed | 1), composer, this.$modifier, this.$text, this.$onClick, this.$enabled);
        return Unit.INSTANCE;
    }
}

/*
 * Replays one ButtonsKtKt.ChipButton call: the constructor captures a modifier, text, two
 * booleans, an onClick Function0 and two change ints, and invoke hands them back with the Composer
 * it receives. The Integer given to invoke is unboxed and dropped, so only the stored change
 * values reach ChipButton.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final int $$changed;
    public final int $$changedExtra;
    public final boolean $loading;
    public final Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;

    public ButtonContentLambda(int changed, int changedExtra, androidx.compose.ui.Modifier modifier, String text, Function0 onClick, boolean enabled, boolean loading) {
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
        this.$modifier = modifier;
        this.$text = text;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Order differs from the constructor: enabled goes before loading, and $$changed gets bit
        // 0 set first, so 2 arrives as 3, while $$changedExtra passes untouched.
        ButtonsKtKt.ChipButton(this.$modifier, this.$text, this.$enabled, this.$loading, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changedExtra);
        return Unit.INSTANCE;
    }
}

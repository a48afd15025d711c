/*
 * Repeats one ButtonsKtKt.SmallButton call with the modifier, text, enabled flag, onClick and both
 * change values captured at construction, in that same order.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconButtonLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final String $text;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$changedExtra;

    public IconButtonLambda(androidx.compose.ui.Modifier modifier, String text, boolean enabled, Function0 onClick, int changed, int changedExtra) {
        this.$modifier = modifier;
        this.$text = text;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Invoke's Integer is unboxed and dropped; only the stored value is rewritten, with bit 0
        // set, so 0 becomes 1.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $$changedExtra goes last, untouched, after the Composer and the rewritten value.
        ButtonsKtKt.SmallButton(this.$modifier, this.$text, this.$enabled, this.$onClick, composer, updateChangedFlags, this.$$changedExtra);
        return Unit.INSTANCE;
    }
}

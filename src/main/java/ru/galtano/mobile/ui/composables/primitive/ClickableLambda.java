/*
 * Re-issues one ButtonsKtKt.LargePaddedButton call with the modifier, text, enabled flag, onClick
 * and change value captured at construction; invoke's own Integer is unboxed and ignored.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableLambda implements kotlin.jvm.functions.Function2 {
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
        // Bit 0 is set on the stored value before rewriting, so 4 becomes 5; the final 0 fills
        // LargePaddedButton's second change slot, which nothing here captures.
        ButtonsKtKt.LargePaddedButton(this.$modifier, this.$text, this.$enabled, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}

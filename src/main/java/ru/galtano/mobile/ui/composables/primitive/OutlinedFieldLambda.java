/*
 * Re-runs one ButtonsKtKt.OutlinedButton call with a modifier, text, FullButtonColors value,
 * enabled flag and onClick captured at construction.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import app.ui.buttons.FullButtonColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutlinedFieldLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final String $text;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    public final FullButtonColors $shape;

    /**
     * Five of the six parameters become fields, in the order OutlinedButton receives them.
     */
    public OutlinedFieldLambda(androidx.compose.ui.Modifier modifier, String text, FullButtonColors shape, boolean enabled, Function0 onClick, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // fixed flags; the constructor's changed value is not used
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Both change ints are constants, 1 rewritten by updateChangedFlags and a literal 0, so
        // every replay passes the same flags whatever invoke receives.
        ButtonsKtKt.OutlinedButton(this.$modifier, this.$text, this.$shape, this.$enabled, this.$onClick, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}

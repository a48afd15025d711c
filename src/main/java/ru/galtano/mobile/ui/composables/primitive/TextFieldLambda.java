/*
 * Replays one ButtonsKtKt.ShapedButton call with a modifier, a label, two booleans, a
 * PaddingValues, a Function0 and two change ints captured at construction, forwarded in that
 * order.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String $label;
    public final int $$changed;
    public final int $$changedExtra;
    public final boolean $isError;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final Function0 $trailingIcon;
    /**
     * Typed PaddingValues; passed fifth, after isError and before trailingIcon.
     */
    public final androidx.compose.foundation.layout.PaddingValues $textStyle;

    public TextFieldLambda(androidx.compose.ui.Modifier modifier, String label, boolean enabled, boolean isError, androidx.compose.foundation.layout.PaddingValues textStyle, Function0 trailingIcon, int changed, int changedExtra) {
        this.$modifier = modifier;
        this.$label = label;
        this.$enabled = enabled;
        this.$isError = isError;
        this.$textStyle = textStyle;
        this.$trailingIcon = trailingIcon;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored value, so 12 becomes 13; invoke's Integer argument is unboxed
        // and otherwise ignored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $$changedExtra goes last, after the Composer and the rewritten value.
        ButtonsKtKt.ShapedButton(this.$modifier, this.$label, this.$enabled, this.$isError, this.$textStyle, this.$trailingIcon, composer, updateChangedFlags, this.$$changedExtra);
        return Unit.INSTANCE;
    }
}

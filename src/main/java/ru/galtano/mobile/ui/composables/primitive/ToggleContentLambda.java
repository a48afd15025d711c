/*
 * Re-issues one SwitchRowKtKt.SwitchRow call with a modifier, a boolean, a String, a Function1
 * callback, a long and a TextStyle captured at construction.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleContentLambda implements kotlin.jvm.functions.Function2 {
    public final String $textStyle;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final long $style;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.text.TextStyle $colors;

    /**
     * Values are forwarded in this order, so the String stored as $textStyle goes third and the
     * TextStyle stored as $colors goes sixth.
     */
    public ToggleContentLambda(androidx.compose.ui.Modifier modifier, boolean enabled, String textStyle, Function1 onClick, long style, androidx.compose.ui.text.TextStyle colors, int changed) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$onClick = onClick;
        this.$style = style;
        this.$colors = colors;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // fixed flags; the constructor's changed value is not used
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        // Every replay hands SwitchRow the same rewritten 7, whatever Integer invoke receives, and
        // SwitchRow gets no second change int.
        SwitchRowKtKt.SwitchRow(this.$modifier, this.$enabled, this.$textStyle, this.$onClick, this.$style, this.$colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

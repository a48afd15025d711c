/*
 * Replays a QrCodeKt.QrCode call with the stored text and modifier, drawing it with the Composer
 * handed to invoke.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;

    /**
     * The constructor takes the modifier first, but QrCode receives the text first; invoke puts
     * them in that order.
     */
    public TextContentLambda(androidx.compose.ui.Modifier modifier, String text, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The casts require a Composer and an Integer. The second argument's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on first, so a stored changed of 4 reaches updateChangedFlags as 5. QrCode's
        // defaults mask is always 512 here.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        QrCodeKt.QrCode(this.$text, this.$modifier, composer, updateChangedFlags, 512);
        // Returns Unit.INSTANCE to satisfy Function2.
        return Unit.INSTANCE;
    }
}

/*
 * Calls ButtonsKtKt.IconButton again with a modifier, an int, two booleans and an onClick
 * Function0 captured at construction, returning Unit once IconButton returns.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $colors;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $flags;

    /**
     * No field keeps the trailing int parameter; the boolean named colors and the int named flags
     * keep those names and reach IconButton third and second.
     */
    public CheckContentLambda(androidx.compose.ui.Modifier modifier, int flags, boolean colors, boolean enabled, Function0 onClick, int changed) {
        this.$modifier = modifier;
        this.$flags = flags;
        this.$colors = colors;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // fixed flags; the constructor's changed value is not used
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        // Neither invoke's Integer, which is only unboxed, nor any constructor value decides the
        // flags, so every replay passes the same rewritten 7.
        ButtonsKtKt.IconButton(this.$modifier, this.$flags, this.$colors, this.$enabled, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

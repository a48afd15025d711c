/*
 * Wraps a modifier and flags as a two-argument composable call that renders
 * CatalogComposablesKt.EmptyResultMessage.
 */
package app.catalog.ui;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class IntContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public IntContent(androidx.compose.ui.Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags are ORed with 1 before conversion, so flags 0 gives 1 and flags 6 gives
        // 7; the incoming changed argument is only type-checked.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        CatalogComposablesKt.EmptyResultMessage(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

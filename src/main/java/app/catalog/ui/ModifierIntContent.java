/*
 * Wraps a modifier and flags as a two-argument composable call that renders
 * CatalogComposablesKt.EmptyResultPlaceholder.
 */
package app.catalog.ui;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ModifierIntContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ModifierIntContent(androidx.compose.ui.Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags are ORed with 1 first, so flags 4 becomes 5 while flags 1 stays 1; the
        // incoming changed value is only type-checked.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        CatalogComposablesKt.EmptyResultPlaceholder(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

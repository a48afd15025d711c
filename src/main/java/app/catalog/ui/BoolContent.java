/*
 * Adapts a stored modifier and enabled flag to a two-argument composable call that renders
 * CatalogComposablesKt.EmptyResult.
 */
package app.catalog.ui;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class BoolContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;

    public BoolContent(androidx.compose.ui.Modifier modifier, boolean enabled, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument above is only checked to be a non-null Integer; its value never
        // reaches this mask, which is always computed from 1.
        int changed = ComposeUtils.updateChangedFlags(1);
        CatalogComposablesKt.EmptyResult(this.modifier, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs SelectedIconKt.SelectedIcon with the stored selected flag, always passing
 * updateChangedFlags(1).
 */
package app.ui.compose2;

import kotlin.Unit;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChipRowBlock implements Function2 {
    public final boolean selected;

    public ChipRowBlock(int changed, boolean selected) {
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        int flags = ComposeUtils.updateChangedFlags(1);
        // SelectedIcon stores a new ChipRowBlock in its restart scope, so this block is how that
        // composable runs again on recomposition.
        SelectedIconKt.SelectedIcon(this.selected, composer, flags);
        return Unit.INSTANCE;
    }
}

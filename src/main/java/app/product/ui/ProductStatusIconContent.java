/*
 * Restart lambda for ProductStatusIcons.drawStatusIcon, which registers it with the modifier,
 * three booleans and original flags it was called with. On each invoke the composer's change flags
 * are ignored. The stored flags, with bit 1 set, go through updateChangedFlags, and drawStatusIcon
 * is then called again with the same values.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

public final class ProductStatusIconContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isVisible;

    public ProductStatusIconContent(androidx.compose.ui.Modifier modifier, boolean isEnabled, boolean isSelected, boolean isVisible, int flags) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductStatusIcons.drawStatusIcon(modifier, isEnabled, isSelected, isVisible, composer, updated);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}

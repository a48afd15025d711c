/*
 * Replays an ActionButtonsKt.ActionTextButton call. The constructor stores the modifier, three
 * booleans and the click callback, and invoke forwards them in the same order whenever it runs
 * with a Composer.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

public final class ProductCheckContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final kotlin.jvm.functions.Function0 onClick;

    public ProductCheckContent(
        androidx.compose.ui.Modifier modifier,
        boolean isChecked,
        boolean isEnabled,
        boolean isVisible,
        kotlin.jvm.functions.Function0 onClick,
        int flags
    ) {
        this.modifier = modifier;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The value handed on comes from the stored flags, not from changedArg. Bit 0 is set
        // first, so 8 becomes 9 before conversion.
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ActionButtonsKt.ActionTextButton(modifier, isChecked, isEnabled, isVisible, onClick, composer, updated);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}

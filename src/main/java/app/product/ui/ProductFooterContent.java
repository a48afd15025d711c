/*
 * Replays ProductDetailScreenKt.WhereToBuySection for a loaded RetailStatsState, using the
 * modifier and two callbacks captured at construction. invoke discards the composer's change flags
 * and sets bit 1 of the stored flags. It then passes them through updateChangedFlags and adds a
 * trailing 0 argument, so stored flags 2 enter the conversion as 3.
 */
package app.product.ui;

import app.product.actions.RetailStatsState;
import app.ui.lambdas.ComposeUtils;

public final class ProductFooterContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final RetailStatsState.Loaded data;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public ProductFooterContent(
        androidx.compose.ui.Modifier modifier,
        RetailStatsState.Loaded data,
        kotlin.jvm.functions.Function0 onClick,
        kotlin.jvm.functions.Function0 onDismiss,
        int flags
    ) {
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductDetailScreenKt.WhereToBuySection(modifier, data, onClick, onDismiss, composer, updated, 0);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}

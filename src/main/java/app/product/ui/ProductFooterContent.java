package app.product.ui;

import app.product.actions.RetailStatsState;
import app.ui.lambdas.ComposeUtils;

/**
 * Replays one WhereToBuySection call. The data field accepts only the Loaded state.
 */
public final class ProductFooterContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final RetailStatsState.Loaded data;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public ProductFooterContent(
        androidx.compose.ui.e_2 modifier,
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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is dropped. The stored flags are used with the lowest bit forced
        // on, e.g. 4 becomes 5.
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        StockAvailabilityComposables.WhereToBuySection(modifier, data, onClick, onDismiss, composer, updated);
        return kotlin.Unit.a;
    }

    public final int flags;
}

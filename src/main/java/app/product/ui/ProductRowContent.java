/*
 * Replays a ProductButtons.drawProductActions call. The constructor stores the modifier, the local
 * product state, a RetailStatsState, three booleans and two callbacks. invoke forwards them in
 * that order with a Composer, a changed value derived from the stored flags, and a fixed trailing
 * 0.
 */
package app.product.ui;

import app.product.actions.RetailStatsState;
import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState;

public final class ProductRowContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final LocalProductState productState;
    /**
     * Despite the name, this is the RetailStatsState argument passed third to drawProductActions.
     */
    public final RetailStatsState actions;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    public ProductRowContent(
        androidx.compose.ui.Modifier modifier,
        LocalProductState productState,
        RetailStatsState actions,
        boolean isExpanded,
        boolean isSelected,
        boolean isEnabled,
        kotlin.jvm.functions.Function0 onClick,
        kotlin.jvm.functions.Function0 onLongClick,
        int flags
    ) {
        this.modifier = modifier;
        this.productState = productState;
        this.actions = actions;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always set here, so stored flags 0 yields 1 and flags 1 stays 1. The value in
        // changedArg does not affect the result.
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductButtons.drawProductActions(modifier, productState, actions, isExpanded, isSelected, isEnabled, onClick, onLongClick, composer, updated, 0);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}

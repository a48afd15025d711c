/*
 * Captures the arguments of one ProductDetailScreenKt.AvailabilityContent call, so invoking it
 * with a Composer replays that call with the same modifier, state, text and three callbacks. The
 * changed value handed on comes from the flags captured at construction, not from the second
 * invoke argument.
 */
package app.product.ui;

import app.product.actions.RetailStatsState;
import app.ui.lambdas.ComposeUtils;

public final class AvailabilityContentRestart implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final RetailStatsState state;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public AvailabilityContentRestart(
        androidx.compose.ui.Modifier modifier,
        RetailStatsState state,
        String text,
        kotlin.jvm.functions.Function0 onClick,
        kotlin.jvm.functions.Function0 onLongClick,
        kotlin.jvm.functions.Function0 onDismiss,
        int flags
    ) {
        this.modifier = modifier;
        this.state = state;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before conversion, so flags 0 becomes 1 and flags 6 becomes 7. The trailing
        // 0 passed below is a fixed final argument.
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductDetailScreenKt.AvailabilityContent(modifier, state, text, onClick, onLongClick, onDismiss, composer, updated, 0);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}

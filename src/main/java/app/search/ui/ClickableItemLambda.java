/*
 * Wraps SelectableRow as a two-argument Compose lambda. When called with a Composer, it renders
 * the row from the modifier, enabled flag, label and click callback captured at construction.
 */
package app.search.ui;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableItemLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;

    public ClickableItemLambda(
            Modifier modifier,
            boolean enabled,
            String label,
            Function0 onClick,
            int arity
    ) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The first argument must be the Composer and the second an Integer, or the casts throw
        // ClassCastException. The changed flags passed on are always
        // ComposeUtils.updateChangedFlags(1).
        Composer c = (Composer) p1;
        SelectableRowKt.SelectableRow(this.modifier, this.enabled, this.label, this.onClick, c, ComposeUtils.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}

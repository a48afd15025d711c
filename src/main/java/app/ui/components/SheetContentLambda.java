/*
 * Composable two-argument function that forwards a captured modifier, visibility and enabled
 * flags, text and onClick to ActionButtonKt.ActionButton.
 */
package app.ui.components;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final boolean $visible;
    public final boolean $enabled;
    public final String $text;
    public final Function0 $onClick;

    /**
     * The constructor order (changed, default, modifier, text, onClick, visible, enabled) differs
     * from the order ActionButton receives them in, so call sites must follow this signature.
     */
    public SheetContentLambda(int changed, int default_, Modifier modifier, String text, Function0 onClick, boolean visible, boolean enabled) {
        this.$modifier = modifier;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$text = text;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = default_;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // $$changed gets bit 0 set before ComposeUtils.updateChangedFlags, while $$default is
        // passed through unchanged.
        ActionButtonKt.ActionButton(this.$modifier, this.$visible, this.$enabled, this.$text, this.$onClick, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one renderActionButton call so the action button can be drawn again later
 * with a supplied composer. The second invoke argument is not read.
 */
package app.reservation2;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lambdas.Lambda2;

public final class ErrorContent implements Lambda2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ErrorContent(int changed, int defaults, Function0 onClick, boolean enabled) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed value gets bit 1 set before updateChangedFlags; for example, a
        // changed of 6 is passed as 7.
        ProductDetailSections.renderActionButton(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}

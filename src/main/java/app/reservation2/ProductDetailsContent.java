/*
 * Captures the arguments of one renderOrderInfo call so the order info section can be drawn again
 * with a supplied composer. The second invoke argument is not read.
 */
package app.reservation2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lambdas.Lambda2;

import reservation.edit.AuthState;

public final class ProductDetailsContent implements Lambda2 {
    public final Modifier modifier;
    public final AuthState authState;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ProductDetailsContent(Modifier modifier, AuthState authState, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.authState = authState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed value gets bit 1 set before updateChangedFlags; for example, a
        // changed of 4 is passed as 5. The modifier, auth state, enabled flag and click callback
        // are passed on as stored.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ProductDetailSections.renderOrderInfo(this.modifier, this.authState, this.enabled, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the auth state, the two flags and the reservation actions so the availability section
 * can be drawn later through renderAvailability. Invoking it uses the composer from the first
 * argument and does not read the second.
 */
package app.reservation2;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import lambdas.Lambda2;

import reservation.edit.AuthState;
import reservation.edit.ReservationActions;

public final class ProductBottomBarContent implements Lambda2 {
    public final AuthState authState;
    public final boolean enabled;
    public final boolean visible;
    public final ReservationActions actions;

    public ProductBottomBarContent(AuthState authState, boolean enabled, boolean visible, ReservationActions actions, int changed) {
        this.authState = authState;
        this.enabled = enabled;
        this.visible = visible;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are recomputed from the constant 1 on every invocation and passed last, after
        // the composer.
        int flags = ComposeUtils.updateChangedFlags(1);
        ProductDetailSections.renderAvailability(this.authState, this.enabled, this.visible, this.actions, composer, flags);
        return Unit.INSTANCE;
    }
}

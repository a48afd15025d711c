/*
 * Adapts a MapBottomPanel call to Compose's two-argument lambda shape: the content, corner radius
 * and actions are captured at construction, and each invoke passes them on with the given
 * Composer.
 */
package app.reservationmap;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import reservation.map.MapActions;
import reservation.map.MapReservationState;

public final class BannerLambda implements Function2 {
    public final MapReservationState.Content bannerState;

    public BannerLambda(MapReservationState.Content content, float cornerRadius, MapActions actions, int flags) {
        this.bannerState = content;
        this.cornerRadius = cornerRadius;
        this.bannerStyle = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's changed int is unboxed and ignored, and ComposeUtils.updateChangedFlags(1)
        // is always passed instead; the constructor's flags argument is never stored.
        ReservationMapFragmentKt.MapBottomPanel(this.bannerState, this.cornerRadius, this.bannerStyle, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final MapActions bannerStyle;
    public final float cornerRadius;
}

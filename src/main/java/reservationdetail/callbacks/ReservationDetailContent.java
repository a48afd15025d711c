/*
 * Renders the reservation detail body as a composable lambda taking a Composer and a change mask.
 * Once the state is no longer loading, it draws the booking screen on a rectangle filled with the
 * theme background color, passing in the scroll behavior, both callbacks and the title from the
 * state's data. While loading it emits nothing.
 */
package reservationdetail.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.booking.BookingScreenKt;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import Yd.n_2;

import reservation.ReservationDetailState;

public final class ReservationDetailContent implements n_2 {
    public final ReservationDetailState state;
    public final CollapsingToolbarScrollBehavior scrollBehavior;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    
    public ReservationDetailContent(ReservationDetailState state, CollapsingToolbarScrollBehavior scrollBehavior, Function0 onPrimaryAction, Function0 onSecondaryAction) {
        this.state = state;
        this.scrollBehavior = scrollBehavior;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int changed = (Integer)o2;
        // Low two bits equal to 2 mean no argument changed; only then, and only if the composer
        // allows skipping, is the previous output reused through skipToGroupEnd.
        if ((changed & 0x3) != 0x2 || !composer.getSkipping()) {
            final ReservationDetailState state = this.state;
            if (!state.loading) {
                // Each branch opens a replace group under its own key so the composer keeps their
                // slots apart; the single endReplaceGroup below closes whichever one was opened.
                composer.startReplaceGroup(-227237241);
                // Reading the LocalAppColors composition local ties this body to it, so a newly
                // provided palette recomposes it.
                final long color = ((AppColors)composer.consume(DefaultCache.LocalAppColors)).backgroundColor();
                final androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                BookingScreenKt.BookingScreen(compose.ModifierBridge.background(Modifier.Companion, color, shape), this.scrollBehavior, this.onPrimaryAction, state.data.title, this.onSecondaryAction, composer, 0);
            }
            else {
                composer.startReplaceGroup(-234874649);
            }
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

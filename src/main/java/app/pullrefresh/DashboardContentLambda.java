/*
 * Packs the arguments of one of two composable calls into a two-argument function that a Composer
 * invokes with its changed flags. The constructor used fixes kind. The form taking a Modifier sets
 * 0 and renders the dashboard content. The form taking an AuthState sets 1 and renders the actions
 * section. Both branches return Unit.
 */
package app.pullrefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.lambdas.ComposeUtils;
import app.reservation2.ProductDetailSections;
import app.dashboard.DashboardCallbacks;
import app.dashboard.DashboardState;
import app.functions.TwoArgFunction;
import domain.ReservationInfo;
import kotlin.Unit;
import reservation.edit.AuthState;
import reservation.edit.ReservationActions;

public final class DashboardContentLambda implements TwoArgFunction {
    /**
     * Chooses the branch in invoke: 0 for the dashboard content, any other value for the actions
     * section. Only the constructors set it.
     */
    public final int kind;
    /**
     * The three captured objects are held as Object and cast back in invoke, so they must match
     * the constructor that stored them; a mismatch fails there with ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;

    public DashboardContentLambda(Modifier modifier, DashboardState state, DashboardCallbacks callbacks, boolean flag, int unused) {
        this.kind = 0;
        this.firstArg = modifier;
        this.secondArg = state;
        this.thirdArg = callbacks;
        this.flag = flag;
    }

    public DashboardContentLambda(AuthState authState, ReservationInfo reservationInfo, boolean flag, ReservationActions reservationActions) {
        this.kind = 1;
        this.firstArg = authState;
        this.secondArg = reservationInfo;
        this.flag = flag;
        this.thirdArg = reservationActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) this.firstArg;
                DashboardState state = (DashboardState) this.secondArg;
                DashboardCallbacks callbacks = (DashboardCallbacks) this.thirdArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's changed flags are replaced by flags that ComposeUtils derives from
                // the constant 3079.
                int changed = ComposeUtils.updateChangedFlags(3079);
                DashboardScreensKt.DashboardScreenContent(modifier, state, callbacks, this.flag, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                AuthState authState = (AuthState) this.firstArg;
                ReservationInfo reservationInfo = (ReservationInfo) this.secondArg;
                ReservationActions reservationActions = (ReservationActions) this.thirdArg;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Runs the body unless the two lowest bits of changed equal 2 and the composer is
                // skipping. For example, changed 2 with skipping true goes to skipToGroupEnd,
                // while changed 0 always runs the body.
                if((changed & 3) != 2 || !composer.getSkipping()) {
                    // The second argument is the negation of isEditable: an editable reservation
                    // passes false, and a non-editable one passes true.
                    ProductDetailSections.ActionsSection(authState, !reservationInfo.isEditable, this.flag, reservationActions, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Bundles a numeric action code with its target object into a no-argument Kotlin callback. Calling
 * invoke casts the target to the type that code expects and runs one UI action, such as posting an
 * event, opening a site page, firing an auth callback, navigating up or closing a screen. The code
 * and target must be paired to match, since a mismatched pair fails at the cast.
 */
package ui.actions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.actions3.AnnotationUtils;

import app.receiver.ReceiverAction;

import reservation.AuthCallbacks;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppEvent;
import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment;
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;
import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment;
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment;
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment;

import text.StringReplacer;

public final class ActionHandler implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 through 6 falls to the default branch.
     */
    public final int actionId;
    /**
     * Cast in invoke to whichever type the actionId branch needs.
     */
    public final Object target;

    public ActionHandler(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    /**
     * Every branch except 2 returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.actionId;
        Object obj = this.target;
        switch (id) {
            case 0:
                ((AboutAppFragment) obj).getViewModel().postEvents(new AboutAppEvent[]{AboutAppEvent.ShareRequest.INSTANCE});
                return Unit.INSTANCE;
            case 1: {
                ProfileFragment fragment = (ProfileFragment) obj;
                StringBuilder builder = new StringBuilder("https://www.shop.example");
                // The separator is appended only when this check on the path and "/" returns
                // false, so the URL is built as base, then "/", then "feedback".
                if (!StringReplacer.startsWith("feedback", "/", false)) {
                    builder.append("/");
                }
                BaseFragment.openUrl(fragment, builder.append("feedback").toString());
                return Unit.INSTANCE;
            }
            case 2:
                // Returns the call's own result rather than Unit.
                return ((Composer) obj).S();
            case 3: {
                DashboardFragment fragment = (DashboardFragment) obj;
                StringBuilder builder = new StringBuilder("https://www.shop.example");
                // Builds the URL the same way as action 1, with the bonus-program path.
                if (!StringReplacer.startsWith("bonus-program", "/", false)) {
                    builder.append("/");
                }
                BaseFragment.openUrl(fragment, builder.append("bonus-program").toString());
                return Unit.INSTANCE;
            }
            case 4:
                ((AuthCallbacks) obj).onAuthClick.invoke();
                return Unit.INSTANCE;
            case 5:
                ((SelectReceiverFragment) obj).getViewModel().actionRelay.accept(new ReceiverAction.DeliveryMailToggled(true));
                return Unit.INSTANCE;
            case 6:
                AnnotationUtils.navController((ReservationDetailFragment) obj).navigateUp();
                return Unit.INSTANCE;
            // Reached for 7 and for any other unlisted id, negatives included.
            default:
                ((ReservationMapFragment) obj).closeScreen();
                return Unit.INSTANCE;
        }
    }
}

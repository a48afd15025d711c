/*
 * Packs fourteen branches of no-argument callbacks into one Function0, with the branch picked by
 * the kind integer fixed at construction. invoke casts the stored actions object to the type that
 * kind expects, then either runs a side effect and returns Unit or returns a computed value.
 * Several kinds pass a fragment to G.r_2.f and call n on the result; others show a message, act on
 * a sheet, notify profile actions, reset sign-up text or log an analytics event. If kind and the
 * actual class of actions do not match, a ClassCastException is thrown when the callback runs, not
 * at construction.
 */
package app.ui.lambdas;

import E.K_2;

import R.E0_2;
import R.G0_2$c;
import R.o0_2;

import a1.E_2;

import androidx.compose.runtime.MutableIntState;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsLogger;
import app.menu.PersonalMenuItem;
import app.reviewlist.ui.ReviewListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.B_2;
import me.D_2;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutCorpCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment;
import ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment;
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions;
import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment;
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment;

public final class ClickAction implements Function0 {
    /**
     * Receiver for the chosen branch; its runtime class must match the cast that invoke applies
     * for the stored kind.
     */
    public final Object actions;
    /**
     * Selects the branch in invoke; any value outside 0 to 12 falls through to the default branch,
     * which reads an int state.
     */
    public final int kind;

    public ClickAction(Object obj, int i) {
        this.kind = i;
        this.actions = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                G.r_2.f((PageSelectionListFragment) this.actions).n();
                return Unit.INSTANCE;

            case 1:
                G.r_2.f((AboutCorpCertificateFragment) this.actions).n();
                return Unit.INSTANCE;

            case 2:
                BaseFragment.showMessage$default((ProductCardFragment) this.actions, new t3.a_2(2131361900), null, 6);
                return Unit.INSTANCE;

            case 3:
                G.r_2.f((SearchResultFragment) this.actions).n();
                return Unit.INSTANCE;

            case 4:
                // Returns whatever b yields instead of Unit, so callers of this kind receive a
                // value.
                return ((K_2) this.actions).i.b();

            case 5:
                // Returns the review count boxed as an Integer; the cast to HasData throws for any
                // other ReviewListState.
                return ((ReviewListState.HasData) ((ReviewListState) this.actions)).reviews.size();

            case 6:
                ((o0_2) this.actions).j();
                return Unit.INSTANCE;

            case 7: {
                E0_2 sheetState = (E0_2) this.actions;
                B_2 scope = sheetState.i;
                // The coroutine is launched only when the sheet has a scope, but r is called
                // afterwards either way.
                if (scope != null) {
                    me.g_2.d(scope, null, D_2.UNDISPATCHED, new G0_2$c(sheetState, null), 1);
                }
                sheetState.r();
                return Unit.INSTANCE;
            }

            case 8:
                G.r_2.f((SelectDeliveryFragment) this.actions).n();
                return Unit.INSTANCE;

            case 9:
                ((ProfileActions) this.actions).onItemClick.invoke(PersonalMenuItem.ORDERS);
                return Unit.INSTANCE;

            case 10:
                ((SignUpFragment) this.actions).getViewModel().updateText(new E_2(null, 0L, 7));
                return Unit.INSTANCE;

            case 11:
                G.r_2.f((ConstructorFragment) this.actions).n();
                return Unit.INSTANCE;

            case 12: {
                // One-element parameter array whose single content_type entry is the screen name
                // the navigation logger currently reports.
                Jd.n_2[] params = new Jd.n_2[1];
                AnalyticsTracker tracker = (AnalyticsTracker) this.actions;
                FirebaseAnalyticsLogger logger = tracker.firebaseLogger;
                String screen = tracker.navigationLogger.getCurrentScreen();
                params[0] = new Jd.n_2<>("content_type", screen);
                // G1.a_2.a converts the array before logEvent records it under the subscription
                // event name.
                logger.logEvent(G1.a_2.a(params), "subscription");
                return Unit.INSTANCE;
            }

            default:
                // Reads the int held in o.a and widens it to float, so every kind outside 0 to 12
                // returns a Float; for example, 42 becomes 42.0f.
                return (float) ((MutableIntState) ((w.o0_2) this.actions).o.a).getIntValue();
        }
    }
}

package app.ui.lambdas;

import androidx.navigation.fragment.FragmentKt;

import androidx.compose.foundation.lazy.LazyListState;

import R.E0_2;
import R.G0_2$c;
import R.o0_2;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.MutableIntState;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsLogger;
import app.menu.PersonalMenuItem;
import app.reviewlist.ui.ReviewListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutCorpCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment;
import ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment;
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions;
import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment;
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment;

/**
 * kind picks the branch and dictates the runtime type of actions. A mismatched pair throws
 * ClassCastException only when invoked.
 */
public final class ClickAction implements Function0 {
    public final Object actions;
    public final int kind;

    public ClickAction(Object obj, int i) {
        this.kind = i;
        this.actions = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            // Cases 0, 1, 3, 8 and 11 make the same call and differ only in the fragment type.
            case 0:
                FragmentKt.findNavController((PageSelectionListFragment) this.actions).popBackStack();
                return Unit.INSTANCE;

            case 1:
                FragmentKt.findNavController((AboutCorpCertificateFragment) this.actions).popBackStack();
                return Unit.INSTANCE;

            case 2:
                BaseFragment.showMessage$default((ProductCardFragment) this.actions, new androidx.navigation.ActionOnlyNavDirections(2131361900), null, 6);
                return Unit.INSTANCE;

            case 3:
                FragmentKt.findNavController((SearchResultFragment) this.actions).popBackStack();
                return Unit.INSTANCE;

            case 4:
                // This case returns the call's result rather than Unit.
                return ((LazyListState) this.actions).i.b();

            case 5:
                // Returns the number of reviews. Any ReviewListState other than HasData throws
                // ClassCastException here.
                return ((ReviewListState.HasData) ((ReviewListState) this.actions)).reviews.size();

            case 6:
                ((o0_2) this.actions).j();
                return Unit.INSTANCE;

            case 7: {
                E0_2 sheetState = (E0_2) this.actions;
                CoroutineScope scope = sheetState.i;
                // The coroutine is started only when the scope is non-null. r() is called in both
                // cases, after that check.
                if (scope != null) {
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new G0_2$c(sheetState, null));
                }
                sheetState.r();
                return Unit.INSTANCE;
            }

            case 8:
                FragmentKt.findNavController((SelectDeliveryFragment) this.actions).popBackStack();
                return Unit.INSTANCE;

            case 9:
                ((ProfileActions) this.actions).onItemClick.invoke(PersonalMenuItem.ORDERS);
                return Unit.INSTANCE;

            case 10:
                ((SignUpFragment) this.actions).getViewModel().updateText(compose.TextBridge.textFieldValue(null, 0L, 7));
                return Unit.INSTANCE;

            case 11:
                FragmentKt.findNavController((ConstructorFragment) this.actions).popBackStack();
                return Unit.INSTANCE;

            case 12: {
                kotlin.Pair[] params = new kotlin.Pair[1];
                AnalyticsTracker tracker = (AnalyticsTracker) this.actions;
                FirebaseAnalyticsLogger logger = tracker.firebaseLogger;
                String screen = tracker.navigationLogger.getCurrentScreen();
                // The event is "subscription" with a single parameter, content_type, set to the
                // current screen name.
                params[0] = new kotlin.Pair<>("content_type", screen);
                logger.logEvent(androidx.core.os.BundleKt.bundleOf(params), "subscription");
                return Unit.INSTANCE;
            }

            default:
                // Every kind not listed above lands here, including negative values and 13 or
                // more. The result is widened to float.
                return (float) ((MutableIntState) ((w.o0_2) this.actions).o.a).p();
        }
    }
}

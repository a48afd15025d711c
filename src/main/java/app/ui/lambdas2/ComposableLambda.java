/*
 * Lets one two-argument callback stand for many screen contents, chosen by kind and fed the object
 * held in extra. Most kinds forward the Composer in obj to a content method of extra. Kinds 4, 7
 * and 11 first pass bits of the changed number in obj2 to p, and call E when p returns false. The
 * default kind writes a float offset into a refresh indicator's state. In kinds 7 and 11, z and x
 * run before any new action is built and handed to q, and that order must be kept.
 */
package app.ui.lambdas2;

import app.ui.lambdas.ComposeUtils;

import app.compose.widgets.TextLinkState;

import app.product.ui.DismissDialogKt;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

import app.functions.BiCallback;

import app.layout.LayoutUtils;
import app.callbacks2.MultiActionRunnable;
import app.ui.lambdas3.ScreenLambda0;
import app.tabs.EmptyStateScreen;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.topbar.TopBars;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;
import ru.galtano.mobile.ui.featureScreens.certificateOrderList.CertificateOrderListFragment;
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment;
import ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment;
import ru.galtano.mobile.ui.featureScreens.library.LibraryFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment;
import ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment;
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment;

import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarHostState;

import app.refresh.RefreshIndicatorState;

/**
 * kind picks the content to run and fixes what extra must be; a mismatched extra fails with
 * ClassCastException on invoke. Kinds 0 to 11 take obj as Composer and obj2 as Integer. Any other kind
 * takes two Floats.
 */
public final class ComposableLambda implements BiCallback {
    public final int kind;
    /**
     * Holds the single argument the chosen kind needs, typed only as Object. Its real type is
     * checked by the cast inside invoke, not when the object is constructed.
     */
    public final Object extra;

    public ComposableLambda(int i, int kind, Object extra) {
        this.kind = kind;
        this.extra = extra;
    }

    /**
     * Same result as the three-argument constructor, with extra placed first in the argument list.
     */
    public ComposableLambda(Object extra, int kind) {
        this.kind = kind;
        this.extra = extra;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same Unit, so callers learn nothing from the return value.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                PaymentWebViewFragment paymentWebViewFragment = (PaymentWebViewFragment) this.extra;
                ((Integer) obj2).intValue();
                // Kinds 0, 1, 3, 5, 8 and 10 share this shape: cast extra to its fragment or state
                // type, then call Content with the Composer from obj and
                // ComposeUtils.changedFlags(1), not the number carried in obj2.
                paymentWebViewFragment.Content((Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 1:
                TextLinkState textLinkState = (TextLinkState) this.extra;
                ((Integer) obj2).intValue();
                textLinkState.Content((Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 2:
                Function0 dismissAction = (Function0) this.extra;
                ((Integer) obj2).intValue();
                // The dismiss action from extra goes straight to DismissDialog. This is the only
                // forwarding kind that passes ComposeUtils.changedFlags(7) instead of
                // changedFlags(1).
                DismissDialogKt.DismissDialog(dismissAction, (Composer) obj, ComposeUtils.changedFlags(7));
                return unit;
            case 3:
                CertificateOrderListFragment certificateOrderListFragment = (CertificateOrderListFragment) this.extra;
                ((Integer) obj2).intValue();
                certificateOrderListFragment.Content((Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 4:
                SnackbarHostState snackbarController = (SnackbarHostState) this.extra;
                int snackbarChanged = ((Integer) obj2).intValue();
                Composer snackbarComposer = (Composer) obj;
                // The first argument keeps only bit 0 of the changed number. The second is false
                // only when the low two bits equal 2. So 2 gives (0, false), 3 gives (1, true) and
                // 0 gives (0, true). Kinds 7 and 11 use the same test.
                if (snackbarComposer.p(snackbarChanged & 1, (snackbarChanged & 3) != 2)) {
                    // The snackbar host receives the controller held in extra and a changed value
                    // of zero, whatever number came in obj2.
                    SnackbarComposablesKt.SnackbarHostInsets(snackbarController, snackbarComposer, 0);
                } else {
                    snackbarComposer.E();
                }
                return unit;
            case 5:
                LibraryFragment libraryFragment = (LibraryFragment) this.extra;
                ((Integer) obj2).intValue();
                libraryFragment.Content((Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 6:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                ((Integer) obj2).intValue();
                EmptyStateScreen.Content(modifier, (Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 7:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this.extra;
                int toolbarChanged = ((Integer) obj2).intValue();
                Composer toolbarComposer = (Composer) obj;
                if (toolbarComposer.p(toolbarChanged & 1, (toolbarChanged & 3) != 2)) {
                    CollapsingToolbarScrollBehavior scrollBehavior = LayoutUtils.rememberPairState(toolbarComposer);
                    ((AppStrings) toolbarComposer.k(AppStrings2.local)).getClass();
                    String title = AppStrings.notificationSettingsTitle;
                    // z runs first, then x. The fragment held in extra decides whether the action
                    // must be rebuilt.
                    boolean fragmentChanged = toolbarComposer.z(notificationSettingsFragment);
                    Object action = toolbarComposer.x();
                    // A new ScreenLambda0 is built and handed to q only when z reports the
                    // fragment or x returns Composer.Companion.getEmpty(). Otherwise the object from x is passed on as
                    // is.
                    if (fragmentChanged || action == Composer.Companion.getEmpty()) {
                        action = new ScreenLambda0(notificationSettingsFragment, 3);
                        toolbarComposer.q(action);
                    }
                    // TopBar receives the title, the action built or reused above, and the scroll
                    // behavior obtained at the start of this branch.
                    TopBars.TopBar(0, toolbarComposer, null, title, (Function0) action, scrollBehavior);
                } else {
                    toolbarComposer.E();
                }
                return unit;
            case 8:
                DashboardFragment dashboardFragment = (DashboardFragment) this.extra;
                ((Integer) obj2).intValue();
                dashboardFragment.Content((Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 9:
                VelsaVanFragment velsaVanFragment = (VelsaVanFragment) this.extra;
                ((Integer) obj2).intValue();
                // Unlike the other fragment kinds, this one calls showWidgets rather than Content on
                // the fragment held in extra.
                velsaVanFragment.showWidgets((Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 10:
                ReservationMapFragment reservationMapFragment = (ReservationMapFragment) this.extra;
                ((Integer) obj2).intValue();
                reservationMapFragment.Content((Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            case 11:
                SettingsFragment settingsFragment = (SettingsFragment) this.extra;
                int navBarChanged = ((Integer) obj2).intValue();
                Composer navBarComposer = (Composer) obj;
                if (navBarComposer.p(navBarChanged & 1, (navBarChanged & 3) != 2)) {
                    // Mirrors the caching steps of kind 7. Here the settings fragment decides the
                    // rebuild, and the action is a MultiActionRunnable over it.
                    boolean settingsChanged = navBarComposer.z(settingsFragment);
                    Object navAction = navBarComposer.x();
                    if (settingsChanged || navAction == Composer.Companion.getEmpty()) {
                        navAction = new MultiActionRunnable(settingsFragment, 10);
                        navBarComposer.q(navAction);
                    }
                    // NavBarWithTitle receives only the cached action. Its other arguments are
                    // fixed for this screen.
                    ToolbarComposablesKt.NavBarWithTitle(null, null, null, 0L, 0L, (Function0) navAction, navBarComposer, 0, 31);
                } else {
                    navBarComposer.E();
                }
                return unit;
            default:
                // Every kind not matched above lands here, negative numbers included. So a
                // fragment held in extra with an unlisted kind fails with ClassCastException on
                // this cast rather than being ignored.
                RefreshIndicatorState refreshState = (RefreshIndicatorState) this.extra;
                // obj carries the new offset: invoking with 12.5f and any Float sets
                // indicatorOffset to 12.5f. indicatorOffset must hold a MutableFloatState, or the
                // cast that follows fails after the offset has been read.
                float offset = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                ((MutableFloatState) refreshState.indicatorOffset).setFloatValue(offset);
                return unit;
        }
    }
}

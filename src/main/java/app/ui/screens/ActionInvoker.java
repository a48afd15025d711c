/*
 * Zero-argument callback that packs eight unrelated actions into one class: caseIndex picks the
 * body, and receiver and argument are cast to the types that body expects. Depending on the case,
 * it forwards a captured value to a handler, or toggles a boolean state after a click. It can also
 * pass a user id to measurement, a crash-reporting worker and a tracker session, or show a success
 * snackbar. The remaining cases launch a coroutine running ReservationSheetHideContinuation or
 * push a text value into an edit-profile action. Every case returns Unit.INSTANCE.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsTracker;
import app.reservation2.ReservationSheetHideContinuation;
import app.snackbar.SnackbarType;
import app.storage2.CrashReporter;
import app.theme.colors.MutableStateHolder;
import app.user.InShopHost;
import analytics.SessionHolder;
import editprofile.EditProfileActions;
import editprofile.EditProfileUiState;
import firebase.InsetContentHost;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import textfield.TextFieldValue;
import worker.WorkerTask;

import com.google.android.gms.internal.measurement.A0_2;
import com.google.android.gms.internal.measurement.H0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.domain.checkout.model.points.PointDomain;
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment;

public final class ActionInvoker implements Function0 {
    public final int caseIndex;
    public final Object receiver;
    public final Object argument;
    
    /**
     * The constructor takes receiver before caseIndex, unlike the field order. A receiver or
     * argument of the wrong type for its index fails with ClassCastException only when invoke
     * runs.
     */
    public ActionInvoker(final Object receiver, final int caseIndex, final Object argument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }
    
    @Override
    public final Object invoke() {
        // Index 7, and any index outside 0–6, falls to the default branch.
        switch (this.caseIndex) {
            case 0: {
                final Function1 $handleAction = (Function1)this.receiver;
                final PointDomain $pickPointGlobal = (PointDomain)this.argument;
                $handleAction.invoke($pickPointGlobal);
                return Unit.INSTANCE;
            }
            case 1: {
                final Function0 $onClick = (Function0)this.receiver;
                final MutableState $showDeliveryTypeHintToolTip$delegate = (MutableState)this.argument;
                $onClick.invoke();
                // The click handler runs before the state flips. The flip negates the current
                // value, so repeated clicks alternate it; a null value would fail when unboxed.
                $showDeliveryTypeHintToolTip$delegate.setValue(!(boolean)$showDeliveryTypeHintToolTip$delegate.getValue());
                return Unit.INSTANCE;
            }
            case 2: {
                final Function1 $handleAction = (Function1)this.receiver;
                final ProductCatalogStateful $pickPointGlobal = (ProductCatalogStateful)this.argument;
                $handleAction.invoke($pickPointGlobal);
                return Unit.INSTANCE;
            }
            case 3: {
                final AnalyticsTracker $initialTitle = (AnalyticsTracker)this.receiver;
                final String $userId = (String)this.argument;
                final A0_2 measurement = $initialTitle.firebaseLogger.analytics.a;
                measurement.e(new H0_2(measurement, $userId));
                // A null user id is replaced by an empty string for the worker task, while the
                // null itself still goes to the measurement call above and to the session below.
                if ($userId != null) {
                    final InsetContentHost insetContentHost = CrashReporter.getInstance().host;
                    insetContentHost.workers.worker.submit(new WorkerTask(insetContentHost, 1, $userId));
                }
                else {
                    final InsetContentHost insetContentHost = CrashReporter.getInstance().host;
                    insetContentHost.workers.worker.submit(new WorkerTask(insetContentHost, 1, ""));
                }
                final SessionHolder matomoLogger = $initialTitle.matomoLogger.getSession();
                // With no session nothing is stored; otherwise the id goes into parameter slot 21
                // and is persisted under the key tracker.userid.
                if (matomoLogger != null) {
                    matomoLogger.params.set(21, $userId);
                    matomoLogger.getPreferences().edit().putString("tracker.userid", $userId).apply();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final OrderDetailFragment this$0 = (OrderDetailFragment)this.receiver;
                final String $it = (String)this.argument;
                BaseFragment.showSnackbar(this$0, $it, SnackbarType.SUCCESS);
                return Unit.INSTANCE;
            }
            case 5: {
                final Function1 $handleAction = (Function1)this.receiver;
                final InShopHost $pickPointGlobal = (InShopHost)this.argument;
                $handleAction.invoke($pickPointGlobal);
                return Unit.INSTANCE;
            }
            case 6: {
                final CoroutineScope $isSheetVisible = (CoroutineScope)this.receiver;
                final MutableStateHolder $selectedPickup$delegate = (MutableStateHolder)this.argument;
                // This only starts the continuation in the captured scope; the state holder is
                // handed to the continuation and is not touched here.
                CoroutineLauncher.launch($isSheetVisible, null, null, new ReservationSheetHideContinuation($selectedPickup$delegate, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                final EditProfileActions $handleAction = (EditProfileActions)this.receiver;
                final EditProfileUiState $pickPointGlobal = (EditProfileUiState)this.argument;
                $handleAction.changeSecondName.invoke(new TextFieldValue($pickPointGlobal.getGalvenorEmail(), 0L, 6));
                return Unit.INSTANCE;
            }
        }
    }
}

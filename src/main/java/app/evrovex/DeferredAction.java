/*
 * Runs one of sixteen no-argument actions, chosen by caseId, against a single stored receiver.
 * Cases 0 to 14 are explicit, and everything else uses the default branch. Most branches navigate,
 * dispatch an event, or reload data, and then return Unit. Cases 6, 7, 14 and the default instead
 * return a value computed from the receiver. Case 8 releases a Recomposer frame-clock waiter under
 * the recomposer's lock, and throws if the recomposer is already shutting down.
 */
package app.evrovex;

import app.callbacks.DispatchFunction1;

import app.otp.ZoomableNode;

import android.os.Bundle;

import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;

import app.brinolio.GameEffect;

import app.brisatec.SeldeNexTransactionsViewModel;
import app.brisatec.TransactionsUiState;

import app.cert.ui.CertificateUi;

import app.flappybird.FlappyBirdGameViewModel;

import app.mvi.BasketDestination;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import ru.galtano.mobile.R;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment;
import ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment;
import ru.galtano.mobile.ui.featureScreens.certificateOrderList.CertificateOrderListFragment;
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment;
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel;
import ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment;
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewResult;
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment;
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment;

public final class DeferredAction implements Function0 {
    /**
     * Must match the receiver's type for the chosen branch, or the cast in invoke fails.
     */
    public final int caseId;
    public final Object receiver;

    public DeferredAction(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Navigates from the profile basket destination using the global-to-orders action.
                BaseFragment.navigateTo((ZenriMexFragment) this.receiver, BasketDestination.profile, new t3.a_2(R.id.action_global_to_orders), 8);
                return Unit.INSTANCE;
            case 1: {
                Fragment fragment = (PaymentWebViewFragment) this.receiver;
                // Runs only while the fragment is attached. requireActivity throws when it is not,
                // so a late call does nothing.
                if (fragment.isAdded()) {
                    Jd.n_2[] pairArr = new Jd.n_2[1];
                    PaymentWebViewResult paymentWebViewResult = PaymentWebViewResult.Success.INSTANCE;
                    // The same string serves as the bundle key and the result request key, so a
                    // listener registered under that key receives Success.
                    Jd.n_2 pair = new Jd.n_2<>("PAYMENT_WEB_VIEW_RESULT_KEY", paymentWebViewResult);
                    pairArr[0] = pair;
                    Bundle extras = G1.a_2.a(pairArr);
                    // The result is posted through the activity's fragment manager before
                    // G.r_2.f(fragment).n() is called on the fragment.
                    fragment.requireActivity().getSupportFragmentManager().c0(extras, "PAYMENT_WEB_VIEW_RESULT_KEY");
                    G.r_2.f(fragment).n();
                }
                return Unit.INSTANCE;
            }
            case 2:
                CertificateUi.withCallback(null, 0L, 7, (Function1) this.receiver);
                return Unit.INSTANCE;
            case 3:
                G.r_2.f((CertificateOrderListFragment) this.receiver).n();
                return Unit.INSTANCE;
            case 4: {
                ZoomableNode zoomableNode = (ZoomableNode) this.receiver;
                // Clears isSetUp before resetting the zoom gestures.
                zoomableNode.isSetUp = null;
                zoomableNode.zoomState.gestures.reset();
                return Unit.INSTANCE;
            }
            case 5: {
                FlappyBirdGameViewModel viewModel = ((FlappyBirdGameFragment) this.receiver).getViewModel();
                GameEffect.TenthEffect tenthEffect = GameEffect.TenthEffect.INSTANCE;
                FlappyBirdGameViewModel.dispatch(viewModel, tenthEffect, null, 0, 0, 14);
                return Unit.INSTANCE;
            }
            case 6:
                return ((Q.g_2) this.receiver).d.a;
            case 7: {
                r0.c_2 value = (r0.c_2) ((MutableState) ((R.o0_2) this.receiver).o).getValue();
                // Fallback is the packed value of an unspecified offset.
                long j = value != null ? value.a : 9205357640488583168L;
                return new r0.c_2(j);
            }
            case 8: {
                Recomposer recomposer = (Recomposer) this.receiver;
                CancellableContinuation<Unit> continuation;
                // Reading the awaiter via z() and checking the state happen together under b_4, so
                // both see the same recomposer state.
                synchronized (recomposer.b_4) {
                    continuation = recomposer.z();
                    // A state at or before ShuttingDown in enum order means no frame will come.
                    // The thrown CancellationException carries recomposer.d as its cause.
                    if (((Recomposer.State) recomposer.t.getValue()).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        CancellationException exceptionPreHandling = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                        exceptionPreHandling.initCause(recomposer.d);
                        throw exceptionPreHandling;
                    }
                }
                // z() may yield no waiter, and then nothing is resumed. The resume runs outside
                // the lock.
                if (continuation != null) {
                    ((me.k_2) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 9:
                G.r_2.f((AuthSmsInputFragment) this.receiver).n();
                return Unit.INSTANCE;
            case 10: {
                NotificationSettingsViewModel viewModel2 = ((NotificationSettingsFragment) this.receiver).getViewModel();
                // Reloads settings by subscribing to loadSettings, with the results routed to a
                // DispatchFunction1 built for the view model with case 11.
                viewModel2.subscribe(viewModel2.interactor.loadSettings(), new DispatchFunction1(viewModel2, 11));
                return Unit.INSTANCE;
            }
            case 11: {
                String url = "https://www.bookstore.example/lp/spring_gifts";
                // Logs a link event under the "gamefication_landing" id for the fixed landing-page
                // URL, with both leading id arguments null.
                AnalyticsTracker.trackLinkWithIds(((DashboardFragment) this.receiver).getAppAnalyticsManager(), null, null, "gamefication_landing", url);
                return Unit.INSTANCE;
            }
            case 12:
                ((SeldeNexTransactionsViewModel) ((SeldeNexTransactionsFragment) this.receiver).viewModel.getValue()).actions.accept(TransactionsUiState.Initial.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                G.r_2.f((ReservationMapFragment) this.receiver).n();
                return Unit.INSTANCE;
            case 14:
                // Returns half of the float state. For example, 3.0 becomes 1.5.
                return Float.valueOf(((MutableFloatState) ((wi.n_2) this.receiver).f).getFloatValue() * 0.5f);
            default:
                // Returns the negation of h2() as a boxed Boolean.
                return Boolean.valueOf(!((y.w_2) this.receiver).h2());
        }
    }
}

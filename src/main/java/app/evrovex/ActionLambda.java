/*
 * Runs one of nine no-argument actions, chosen by the caseId fixed at construction, against a
 * single stored receiver. Cases 0 to 7 are listed, and every other caseId falls to the default
 * branch. Each branch casts the receiver to the type it needs. Most branches return Unit, but
 * cases 5 and 6 return a value read from the receiver.
 */
package app.evrovex;

import app.otp.ZoomSnapCoroutine;
import app.otp.ZoomableNode;

import androidx.compose.runtime.MutableState;

import app.product.ui.ClickState;

import app.cityfilter.CityFilterMapSheetActions;

import app.cert.ui.CertificateUi;

import app.flappybird.FlappyBirdGameViewModel;

import app.brinolio.GameEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.HowToGiftCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment;
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment;

import zenrimex.ZenriMexAction;

import w.V_2;

public final class ActionLambda implements Function0 {
    /**
     * Selects the invoke branch. The receiver passed with it must match the type that branch casts
     * to, or invoke throws ClassCastException.
     */
    public final int caseId;
    public final Object receiver;

    public ActionLambda(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null unless the receiver turns out to be an Enabled click state.
        ClickState.Enabled clickState = null;
        switch (this.caseId) {
            case 0:
                ((ZenriMexFragment) this.receiver).getViewModel().dispatch(new ZenriMexAction[]{new ZenriMexAction.Refresh(true)});
                return Unit.INSTANCE;
            case 1:
                G.r_2.f((HowToGiftCertificateFragment) this.receiver).n();
                return Unit.INSTANCE;
            case 2: {
                ClickState it = (ClickState) this.receiver;
                // Only an Enabled state with a non-null action does anything. Any other
                // ClickState, or an Enabled state with no action, returns Unit without side
                // effects.
                if (it instanceof ClickState.Enabled) {
                    clickState = (ClickState.Enabled) it;
                }
                if (clickState != null) {
                    Function0<Unit> action = clickState.action;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ZoomableNode zoomableNode = (ZoomableNode) this.receiver;
                me.g_2.d(zoomableNode.L1(), null, null, new ZoomSnapCoroutine(zoomableNode, null), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                FlappyBirdGameViewModel viewModel = ((FlappyBirdGameFragment) this.receiver).getViewModel();
                GameEffect.ThirdEffect thirdEffect = GameEffect.ThirdEffect.INSTANCE;
                FlappyBirdGameViewModel.dispatch(viewModel, thirdEffect, null, 0, 0, 14);
                return Unit.INSTANCE;
            }
            case 5:
                // Unlike the Unit branches, this one hands back the receiver's d.b field as the
                // lambda's result.
                return ((Q.g_2) this.receiver).d.b;
            case 6: {
                // Reads the current value from the receiver's p state holder. A fresh r0.c_2 is
                // always returned, so a null state becomes an r0.c_2 wrapping the fallback.
                r0.c_2 value = (r0.c_2) ((MutableState) ((R.o0_2) this.receiver).p).getValue();
                // Fallback is the packed value of an unspecified offset.
                long l1 = value != null ? value.a : 9205357640488583168L;
                return new r0.c_2(l1);
            }
            case 7:
                CertificateUi.withCallback(null, 0L, 7, ((CityFilterMapSheetActions) this.receiver).onMyLocationClick);
                return Unit.INSTANCE;
            // Covers every caseId other than 0 to 7, including negative ones, so the receiver must
            // then be a V_2.
            default:
                ((V_2) this.receiver).Z1();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds one Compose content lambda that renders one of two composables, chosen by target: 0 calls
 * the fragment's ActionButton and 1 calls FilterEmptyState. Each constructor fixes target and
 * stores the shared modifier and callback, plus the value that kind must hold for that branch.
 * invoke takes the Composer and an Integer, and passes ComposeUtils.updateChangedFlags(1) as the
 * last argument.
 */
package app.catalog.update;

import app.ui.lambdas.ComposeUtils;

import Bg.ReservationFilterType;

import androidx.compose.runtime.Composer;

import app.order.ui.FilterEmptyStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;

public final class BasketComposeLambda implements Yd.Function2 {
    public final int target;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a BasketFragment when target is 0 and a ReservationFilterType when it is 1. invoke
     * casts it according to target, so a wrong pairing fails with ClassCastException.
     */
    public final Object kind;
    public final Function0 callback;

    public BasketComposeLambda(androidx.compose.ui.Modifier modifier, ReservationFilterType reservationFilterType, Function0 function0, int i) {
        this.target = 1;
        this.modifier = modifier;
        this.kind = reservationFilterType;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.target) {
            case 0:
                BasketFragment basketFragment = (BasketFragment) this.kind;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                basketFragment.ActionButton(this.modifier, this.callback, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ReservationFilterType reservationFilterType = (ReservationFilterType) this.kind;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FilterEmptyStateKt.FilterEmptyState(this.modifier, reservationFilterType, this.callback, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public BasketComposeLambda(BasketFragment basketFragment, androidx.compose.ui.Modifier modifier, Function0 function0, int i) {
        this.target = 0;
        this.kind = basketFragment;
        this.modifier = modifier;
        this.callback = function0;
    }
}

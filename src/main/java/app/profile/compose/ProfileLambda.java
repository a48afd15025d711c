/*
 * Wraps one captured object with an int of bits and a kind selector, so invoke routes a Composer
 * either to the profile fragment's Divider for kind 0 or, for any other kind, to the reservation
 * sheet with the captured Function0.
 */
package app.profile.compose;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import app.reservation2.ReservationBottomSheetContentKt;

import kotlin.jvm.functions.Function2;

public final class ProfileLambda implements Function2 {
    public final Object target;
    public final int changedBits;
    public final int kind;

    /**
     * Arguments come as bits, kind, then target, so swapping the two ints selects the wrong
     * branch.
     */
    public ProfileLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProfileFragment fragment = (ProfileFragment) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set the lowest bit before ComposeUtils receives the bits, so 4
                // becomes 5.
                fragment.Divider(composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Function0 action = (Function0) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ReservationBottomSheetContentKt.showSheet(action, composer2, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}

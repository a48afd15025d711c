/*
 * Function that re-runs ProfileFragment.BottomActions with a captured action, using the Composer
 * given as the first argument.
 */
package app.profile.compose;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import kotlin.jvm.functions.Function2;

public final class ProfileButtonLambda implements Function2 {
    public final ProfileFragment fragment;
    public final int changedBits;
    public final Function0 onAction;

    public ProfileButtonLambda(ProfileFragment fragment, Function0 function0, int i) {
        this.fragment = fragment;
        this.onAction = function0;
        this.changedBits = i;
    }

    @Override // Yd.n_2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed and ignored; the flags come from changedBits with bit 0
        // set, so 2 becomes 3.
        int r = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        this.fragment.BottomActions(this.onAction, composer, r);
        return Unit.INSTANCE;
    }
}

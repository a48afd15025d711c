/*
 * Function that re-runs ProfileFragment.LoyaltyCard with a captured Modifier, ProfileState and
 * LoyaltyCard actions, using the Composer from its first argument.
 */
package app.profile.compose;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import kotlin.jvm.functions.Function2;

public final class ProfileSectionLambda implements Function2 {
    public final ProfileFragment fragment;
    public final int changedBits;
    public final Modifier modifier;
    public final ProfileActions.LoyaltyCard section;
    public final ProfileState state;

    /**
     * i is stored as changedBits, and the other arguments are forwarded to LoyaltyCard in the
     * order they are passed here.
     */
    public ProfileSectionLambda(ProfileFragment fragment, Modifier modifier, ProfileState profileState, ProfileActions.LoyaltyCard loyaltyCardActions, int i) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.state = profileState;
        this.section = loyaltyCardActions;
        this.changedBits = i;
    }

    @Override // Yd.n_2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set, so changedBits 2 becomes 3 before conversion.
        int r = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        this.fragment.LoyaltyCard(this.modifier, this.state, this.section, composer, r);
        return Unit.INSTANCE;
    }
}

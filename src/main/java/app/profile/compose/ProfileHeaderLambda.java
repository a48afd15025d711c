/*
 * Holds a profile fragment, modifier, state and actions so that invoke, given a Composer and an
 * Integer, re-calls the fragment's ProfileScreen with them.
 */
package app.profile.compose;

import kotlin.Function;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import kotlin.jvm.functions.Function2;

public final class ProfileHeaderLambda implements Function2 {
    public final ProfileFragment fragment;
    public final Modifier modifier;
    public final ProfileActions navigation;
    public final ProfileState state;

    /**
     * The state comes third and the actions fourth; the final int is not stored, and invoke passes
     * flags derived only from the constant 1.
     */
    public ProfileHeaderLambda(ProfileFragment fragment, Modifier modifier, ProfileState profileState, ProfileActions profileActions, int i) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.state = profileState;
        this.navigation = profileActions;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int r = ComposeUtils.updateChangedFlags(1);
        this.fragment.ProfileScreen(this.modifier, this.state, this.navigation, composer, r);
        return Unit.INSTANCE;
    }
}

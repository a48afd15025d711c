/*
 * Two-argument function that re-runs a fragment's composable with two captured values, choosing
 * the target by kind. Kind 0 casts the fragment to ProfileFragment and calls Caption with a
 * Modifier and a String. Any other kind casts it to SignUpFragment and calls ScreenContent with a
 * SignupState and SignupActions. The Composer comes from the first argument, and the second is
 * only cast to Integer.
 */
package app.profile.compose;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import navigation.SignupActions;
import navigation.SignupState;

import kotlin.jvm.functions.Function2;

public final class FragmentComposableLambda implements Function2 {
    public final BaseFragment fragment;
    public final int changedBits;
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind comes from the last argument and changedBits from the fourth. The fragment's runtime
     * class must match the kind, or the cast in invoke throws ClassCastException.
     */
    public FragmentComposableLambda(BaseFragment baseFragment, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.fragment = baseFragment;
        this.first = obj;
        this.second = obj2;
        this.changedBits = i;
    }

    @Override // Yd.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                Modifier modifier = (Modifier) this.first;
                String str = (String) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit of changedBits is set before updateChangedFlags, so 4 is passed in
                // as 5; the other branch does the same.
                profileFragment.Caption(modifier, str, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                SignUpFragment signUpFragment = (SignUpFragment) this.fragment;
                SignupState signupState = (SignupState) this.first;
                SignupActions signupActions = (SignupActions) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                signUpFragment.ScreenContent(signupState, signupActions, composer2, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}

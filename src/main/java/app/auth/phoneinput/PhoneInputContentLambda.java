/*
 * Packages one call to the fragment's ScreenContent as a two-argument function of a composer and a
 * changed value. The state, actions and flags are captured at construction, so each invoke redraws
 * the screen with the same inputs.
 */
package app.auth.phoneinput;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import authphone.AuthPhoneInputActions;
import authphone.AuthPhoneInputState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment;

public final class PhoneInputContentLambda implements Function2 {
    public final AuthPhoneInputActions callbacks;
    public final int changedFlags;
    public final AuthPhoneInputFragment fragment;
    public final AuthPhoneInputState model;

    public PhoneInputContentLambda(AuthPhoneInputFragment authPhoneInputFragment, AuthPhoneInputState authPhoneInputState, AuthPhoneInputActions authPhoneInputActions, int i) {
        this.fragment = authPhoneInputFragment;
        this.model = authPhoneInputState;
        this.callbacks = authPhoneInputActions;
        this.changedFlags = i;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int i = this.changedFlags;
        // The low bit is forced on before updateChangedFlags adjusts the captured flags, e.g.
        // captured 6 becomes 7 before adjustment.
        int flags = ComposeUtils.updateChangedFlags(i | 1);
        this.fragment.ScreenContent(this.model, this.callbacks, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}

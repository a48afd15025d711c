/*
 * Captures a fragment, an SMS-input state, a resend callback, a code-change callback and a flags
 * value. Each time it is invoked with a Composer and an Integer, it replays them into the
 * fragment's GetNewCode.
 */
package app.auth.smsinput;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.auth.sms.AuthSmsInputState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment;

public final class AuthSmsInputContent implements Function2 {
    public final AuthSmsInputFragment fragment;
    public final AuthSmsInputState state;
    public final Function0 onResend;
    public final Function1 onCodeChange;
    public final int changed;

    public AuthSmsInputContent(AuthSmsInputFragment authSmsInputFragment, AuthSmsInputState authSmsInputState, Function0 function0, Function1 function1, int i) {
        this.fragment = authSmsInputFragment;
        this.state = authSmsInputState;
        this.onResend = function0;
        this.onCodeChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast first. A first argument that is not a Composer, or a second that
        // is null or not an Integer, throws before GetNewCode runs; the Integer's value itself is
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the lowest bit is forced on and the other stored bits are kept, so a captured 6
        // becomes 7 and 7 stays 7, before the value goes through ComposeUtils.r.
        int i = this.changed | 1;
        AuthSmsInputFragment authSmsInputFragment = this.fragment;
        AuthSmsInputState authSmsInputState = this.state;
        authSmsInputFragment.GetNewCode(authSmsInputState, this.onResend, this.onCodeChange, composer, ComposeUtils.r(i));
        return Unit.INSTANCE;
    }
}

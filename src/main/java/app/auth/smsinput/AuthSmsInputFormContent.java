/*
 * Defers a call to AuthSmsInputFragment.CodeInputField as a Function2 that Compose can invoke with
 * a Composer and an int. The fragment, state, content lambda and inset host are captured at
 * construction and passed unchanged on each invoke, together with the stored changed flags.
 */
package app.auth.smsinput;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.auth.sms.AuthSmsInputState;

import kotlin.Unit;

import insets.InsetContentHost;

import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment;

public final class AuthSmsInputFormContent implements Function2 {
    public final AuthSmsInputFragment fragment;
    public final AuthSmsInputState state;
    public final Function2 content;
    public final InsetContentHost insets;
    public final int changed;

    public AuthSmsInputFormContent(AuthSmsInputFragment authSmsInputFragment, AuthSmsInputState authSmsInputState, Function2 function2, InsetContentHost insetContentHost, int i) {
        this.fragment = authSmsInputFragment;
        this.state = authSmsInputState;
        this.content = function2;
        this.insets = insetContentHost;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags go through ComposeUtils.r, so 0 becomes 1 and 6
        // becomes 7; the int passed to invoke is unboxed and otherwise ignored.
        int i = this.changed | 1;
        AuthSmsInputFragment authSmsInputFragment = this.fragment;
        AuthSmsInputState authSmsInputState = this.state;
        authSmsInputFragment.CodeInputField(authSmsInputState, this.content, this.insets, composer, ComposeUtils.r(i));
        return Unit.INSTANCE;
    }
}

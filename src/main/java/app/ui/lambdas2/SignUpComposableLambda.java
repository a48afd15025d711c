/*
 * Captures the arguments of two composable calls and replays them when invoked with a Composer and
 * a changed number. Kind 0 carries the phone input field's four arguments, as registered by
 * PhoneInputField for its restart scope. Kind 1 carries a sign-up fragment with its modifier, form
 * content and actions, and calls FormContent. The constructor used decides the kind, and every
 * invoke passes ComposeUtils.changedFlags(1) rather than a stored value.
 */
package app.ui.lambdas2;

import app.ui.lambdas.ComposeUtils;

import app.functions.BiCallback;

import app.signup.SignUpState;
import navigation.SignupActions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

public final class SignUpComposableLambda implements BiCallback {
    public final int kind;
    public final Object extra;
    public final Object extra2;
    public final Object extra3;
    public final Object extra4;

    public SignUpComposableLambda(String text, Function0 onNavigate, Function1 onTextChange, Function0 onAction, int changed) {
        this.kind = 0;
        this.extra = text;
        this.extra2 = onNavigate;
        this.extra3 = onTextChange;
        this.extra4 = onAction;
    }

    public SignUpComposableLambda(SignUpFragment signUpFragment, androidx.compose.ui.Modifier modifier, SignUpState.Content content, SignupActions signupActions, int changed) {
        this.kind = 1;
        this.extra = signUpFragment;
        this.extra2 = modifier;
        // Content goes into extra4 and actions into extra3, the reverse of the parameter order.
        // invoke reads them back from the same slots, so both places must change together.
        this.extra4 = content;
        this.extra3 = signupActions;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Only kind 0 is matched. Kind 1, and any other value, take the default branch, which
        // casts the extras to the fragment, modifier, content and actions types.
        switch (this.kind) {
            case 0:
                String text = (String) this.extra;
                Function0 onNavigate = (Function0) this.extra2;
                Function1 onTextChange = (Function1) this.extra3;
                Function0 onAction = (Function0) this.extra4;
                ((Integer) obj2).intValue();
                // Calling PhoneInputField again registers a new instance of this class whenever
                // its restart scope is non-null, so each replay sets up the next one.
                AuthComposablesKt.PhoneInputField(text, onNavigate, onTextChange, onAction, (Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
            default:
                SignUpFragment signUpFragment = (SignUpFragment) this.extra;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra2;
                SignUpState.Content content = (SignUpState.Content) this.extra4;
                SignupActions signupActions = (SignupActions) this.extra3;
                ((Integer) obj2).intValue();
                signUpFragment.FormContent(modifier, content, signupActions, (Composer) obj, ComposeUtils.changedFlags(1));
                return unit;
        }
    }
}

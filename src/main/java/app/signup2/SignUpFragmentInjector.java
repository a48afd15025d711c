/*
 * Declares one method that takes the SignUpFragment to inject into.
 */
package app.signup2;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

public interface SignUpFragmentInjector {
    void inject(SignUpFragment fragment);
}

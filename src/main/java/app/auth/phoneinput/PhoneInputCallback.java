/*
 * Declares a single hook through which an implementer receives the phone-input fragment.
 */
package app.auth.phoneinput;

import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment;

public interface PhoneInputCallback {
    void bindFragment(AuthPhoneInputFragment authPhoneInputFragment);
}

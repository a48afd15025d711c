/*
 * Declares a single callback that receives the SMS-input fragment to attach to.
 */
package app.auth.smsinput;

import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment;

public interface AuthSmsInputListener {

    void attachToFragment(AuthSmsInputFragment fragment);
}

/*
 * Declares one hook that binds an ApplyCertificateFragment.
 */
package app.ui.screens2;

import ru.galtano.mobile.ui.featureScreens.applycertificate.ApplyCertificateFragment;

public interface ApplyCertificateView {
    void bind(ApplyCertificateFragment applyCertificateFragment);
}

/*
 * A callback interface with one method, which receives the HowToGiftCertificateFragment reported
 * as shown.
 */
package app.ui.composeLambdas;

import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.HowToGiftCertificateFragment;

public interface GiftCertificateHowToListener {
    void onHowToShown(HowToGiftCertificateFragment fragment);
}

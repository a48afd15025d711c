package certificatecheckout;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface AboutPlasticCertificateListener {
    void onAboutPlasticShown(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutPlasticCertificateFragment fragment);
}

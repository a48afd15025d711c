package certificatecheckout;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface AboutCorpCertificateListener {
    void onAboutCorpShown(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutCorpCertificateFragment fragment);
}

package app.ui.lambdas3;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface CertificateCheckoutComponent {
    void injectCertificateCheckoutFragment(ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment fragment);
}

package certificate;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface CertificateShareLinksFragmentInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment fragment);
}

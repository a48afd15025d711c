package app.certificate4;

import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment;

/**
 * Injects dependencies into CertificateZenriMexFragment through its single inject method.
 */
public interface CertificateThanksInjector {
    void inject(CertificateZenriMexFragment certificateZenriMexFragment);
}

package app.ui.qrcodebonuscard;

import ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment;

/**
 * Supplies the dependencies of the given QrCodeSeldeNexFragment.
 */
public interface QrCodeSeldeNexInjector {
    void injectQrCodeSeldeNex(QrCodeSeldeNexFragment qrCodeSeldeNexFragment);
}

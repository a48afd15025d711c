/*
 * Hands an SbpPaymentFragment to an implementation through a single method.
 */
package debug;

import ru.galtano.mobile.ui.featureScreens.sbpPayment.SbpPaymentFragment;

public interface SbpPaymentHandler {
    void showSbpPayment(SbpPaymentFragment fragment);
}

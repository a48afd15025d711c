/*
 * Declares a single callback that receives a PaymentWebViewFragment.
 */
package app.ui.lambdas2;

import ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment;

public interface PaymentWebViewListener {
    void onPaymentWebViewReady(PaymentWebViewFragment fragment);
}

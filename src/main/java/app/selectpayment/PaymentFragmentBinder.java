/*
 * Single-method contract for binding to a SelectPaymentFragment instance that is passed in.
 */
package app.selectpayment;

import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentFragment;

public interface PaymentFragmentBinder {
    void bindTo(SelectPaymentFragment screen);
}

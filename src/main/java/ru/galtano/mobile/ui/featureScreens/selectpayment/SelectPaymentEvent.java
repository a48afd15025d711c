/*
 * One-off events raised by the payment selection screen, one nested subclass each. Cancel, confirm
 * and retry carry no data and share single instances. ReceiverSelected carries receiver arguments,
 * and PaymentMethodChanged carries a snackbar message with its level.
 */
package ru.galtano.mobile.ui.featureScreens.selectpayment;

import app.snackbar.SnackbarType;

import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs;

public abstract class SelectPaymentEvent {

    public static final class CancelPayment extends SelectPaymentEvent {
        /**
         * Stateless, so one shared instance is reused.
         */
        public static final CancelPayment INSTANCE = new CancelPayment();
    }

    public static final class ConfirmPayment extends SelectPaymentEvent {
        public static final ConfirmPayment INSTANCE = new ConfirmPayment();
    }

    public static final class PaymentMethodChanged extends SelectPaymentEvent {
        public final String message;
        /**
         * Always INFO; together with the fixed text set in the constructor, every instance shows
         * the same snackbar.
         */
        public final SnackbarType level = SnackbarType.INFO;

        public PaymentMethodChanged() {
            super();
            this.message = "Изменился способ оплаты — нельзя оплатить заказ через СБП с итоговой стоимостью меньше 11₽";
        }
    }

    public static final class ReceiverSelected extends SelectPaymentEvent {
        /**
         * Receiver arguments passed along with the event.
         */
        public final SelectReceiverArgs selectReceiverArgs;

        public ReceiverSelected(SelectReceiverArgs selectReceiverArgs) {
            super();
            this.selectReceiverArgs = selectReceiverArgs;
        }
    }

    public static final class RetryPayment extends SelectPaymentEvent {
        public static final RetryPayment INSTANCE = new RetryPayment();
    }
}

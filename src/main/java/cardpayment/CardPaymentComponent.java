package cardpayment;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface CardPaymentComponent {
    void injectCardPaymentFragment(ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment fragment);
}

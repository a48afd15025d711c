package checkoutstate

import app.snackbar.SnackbarType
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs
import zenrimex.ZenriMexData

/** One-off events of the checkout screen (CheckoutViewModel posts them, CheckoutFragment handles them). */
sealed class CheckoutEvent {
    object NavigateToSelectReceiver : CheckoutEvent()

    object NavigateToSelectPayment : CheckoutEvent()

    object NavigateToSelectDelivery : CheckoutEvent()

    object ShowCertificateError : CheckoutEvent()

    class ShowCardPayment(val args: CardPaymentArgs) : CheckoutEvent()

    class ShowSbpPayment(val args: SbpPaymentArgs) : CheckoutEvent()

    class ShowSnackbar(val message: String, val type: SnackbarType) : CheckoutEvent()

    /** The placed order, kept in the activity's view model for the order screen. */
    class UpdateState(val state: ZenriMexData) : CheckoutEvent()

    /** The order is placed and needs no payment step: checkout leaves for the next screen. */
    object ShowResource : CheckoutEvent()
}

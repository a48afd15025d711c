/*
 * Lists where the order list can navigate: to SBP or card payment with their arguments, to an
 * order's details by id, or to buying a certificate.
 */
package app.certificate3

import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

sealed class OrderNavigation {

    class NavigateToSbpPayment(
        val sbpPaymentArgs: SbpPaymentArgs,
    ) : OrderNavigation()

    class NavigateToCardPayment(
        val cardPaymentArgs: CardPaymentArgs,
    ) : OrderNavigation()

    class NavigateToOrderDetails(
        val orderId: String,
    ) : OrderNavigation()

    data object NavigateToBuyCertificate : OrderNavigation()

}

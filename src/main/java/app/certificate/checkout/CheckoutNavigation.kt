/*
 * Models the one-off events the checkout screen reacts to: either a Destination to navigate to,
 * some carrying arguments or a link, or a text message to show.
 */
package app.certificate.checkout

import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoArgs

sealed class CheckoutNavigation {

    sealed class Destination : CheckoutNavigation() {

        data object ToAuth : Destination()

        data object ToHowToGiftCertificate : Destination()

        data object ToAboutPlasticCertificate : Destination()

        data object ToAboutCorpCertificate : Destination()

        class ToSolmeZo(val args: SolmeZoArgs) : Destination()

        class ToCardPayment(val args: CardPaymentArgs) : Destination()

        class OpenLink(val link: String) : Destination()
    }

    /**
     * Sits outside Destination, so code matching on Destination alone never receives messages.
     */
    class ShowMessage(val message: String) : CheckoutNavigation()
}

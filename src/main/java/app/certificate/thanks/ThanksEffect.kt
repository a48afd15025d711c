/*
 * Sealed set of one-off effects: navigation, snackbar messages and URIs to open; navigation cases
 * nest under NavigationEffect so they can be matched as a group.
 */
package app.certificate.thanks

import android.net.Uri
import app.snackbar.SnackbarType
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksArgs

sealed class ThanksEffect {
    /**
     * Targets that need no arguments are data objects.
     */
    sealed class NavigationEffect : ThanksEffect() {
        class OpenLink(val link: String) : NavigationEffect()
        data object ToCertificateCheckout : NavigationEffect()
        data object NavigateToDashboard : NavigationEffect()
        class OpenCardPayment(val cardPaymentArgs: CardPaymentArgs) : NavigationEffect()
        class OpenShareLinks(val shareLinksArgs: CertificateShareLinksArgs) : NavigationEffect()
    }
    class ShowMessage(val message: String, val messageType: SnackbarType) : ThanksEffect()
    class OpenUri(val uri: Uri) : ThanksEffect()
    /**
     * Same payload as OpenUri; only the case type tells the two apart.
     */
    class OpenWebUri(val uri: Uri) : ThanksEffect()
}

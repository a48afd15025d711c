/*
 * Defines navigation and messaging outcomes for order screens: opening links or URIs, moving to
 * product, cancellation, payment, order detail or certificate screens, and showing messages or
 * styled snackbars. Each variant carries only what its target needs, such as typed args for the
 * cancel and payment screens. Only NavProductCard and ShowSnackbar are data classes, so only they
 * compare by value; the rest compare by identity.
 */
package app.orders

import android.net.Uri
import app.snackbar.SnackbarType
import ru.galtano.mobile.ui.featureScreens.cancelorder.model.CancelOrderArgs
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs
import suggestion.OrderItem

sealed class OrderNavigationEvent {
    class ShowLinkEvent(val link: String): OrderNavigationEvent()

    data class NavProductCard(val productId: Int): OrderNavigationEvent()

    class NavCancelOrder(
        val args: CancelOrderArgs
    ): OrderNavigationEvent()

    class NavCardPayment(
        val args: CardPaymentArgs
    ): OrderNavigationEvent()

    class NavSbpPayment(
        val args: SbpPaymentArgs
    ): OrderNavigationEvent()

    class NavOrderDetail(val order: OrderUi): OrderNavigationEvent()

    /**
     * NavUri and NavExternalUri carry the same Uri payload, so a handler tells them apart only by
     * type.
     */
    class NavUri(val uri: Uri): OrderNavigationEvent()

    class NavCertificate(val cert: OrderItem): OrderNavigationEvent()

    class ShowMessageEvent(val message: String): OrderNavigationEvent()

    class NavExternalUri(val uri: Uri): OrderNavigationEvent()

    data class ShowSnackbar(val text: String, val snackbarStyle: SnackbarType): OrderNavigationEvent()
}

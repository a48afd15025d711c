package app.certificate4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.certificate.thanks.CertificateZenriMexState
import app.certificate.thanks.PendingOrderCallbacks
import app.ui.sizing.AppStrings
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle
import suggestion.OrderStatus

/** The thanks page's top bar: the certificate title and a close cross ([PendingOrderCallbacks.onCloseClick]). */
@Composable
fun CertificateThanksTopBar(state: CertificateZenriMexState, pendingOrderCallbacks: PendingOrderCallbacks) {
    CloseBarWithTitle(onCloseClick = pendingOrderCallbacks.onCloseClick, title = AppStrings.certificateTitle)
}

/**
 * The thanks page's body: an unpaid order asks for payment, a paid one shows the loading state
 * while its status is fetched, then the bought certificates, or the order number while they are
 * not issued yet; a cancelled order without certificates shows the empty state.
 */
@Composable
fun CertificateThanksContent(
    state: CertificateZenriMexState,
    pendingOrderCallbacks: PendingOrderCallbacks,
    paddingValues: PaddingValues,
) {
    val pendingState = state.pendingState
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        when {
            !state.isPaymentComplete -> showOrderConfirmation(state)
            pendingState.isLoading -> showCertificateEmptyState()
            !pendingState.order.certificateOrderItems.isNullOrEmpty() -> showCertificateDetails(state, pendingOrderCallbacks)
            pendingState.order.status == OrderStatus.CANCELED -> showEmptyCertificates()
            else -> showCertificateCard(state)
        }
    }
}

package checkout.navigation

import androidx.compose.runtime.Composable
import app.checkout.model.CheckoutUiState
import checkout.ui.CertificateInfoUi

/**
 * Arguments are positional. Their order must match DeliverySection's parameters: delivery,
 * payment, receiver and certificate info, then the callbacks.
 */
@Composable
internal fun CheckoutItemContent(
    state: CheckoutUiState,
    onDeliveryClick: () -> Unit,
    onPaymentClick: () -> Unit,
    onUseBonuses: (Boolean) -> Unit,
    onReceiverClick: () -> Unit,
    onApplyCertificate: (Boolean) -> Unit,
    onChangeCertificateClick: () -> Unit,
    onClearCertificate: () -> Unit
) = DeliverySection(
    state.deliveryMethodSummary,
    state.typeOfPayment,
    state.receiverInfo,
    state.certificateInfo ?: CertificateInfoUi.DEFAULT,
    onDeliveryClick,
    onPaymentClick,
    onUseBonuses,
    onReceiverClick,
    onApplyCertificate,
    onChangeCertificateClick,
    onClearCertificate
)

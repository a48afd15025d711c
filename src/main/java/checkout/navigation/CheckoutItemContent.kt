package checkout.navigation

import androidx.compose.runtime.Composable
import app.checkout.model.CheckoutUiState

/**
 * Arguments are positional. Their order must match PaymentContent's parameters: delivery,
 * receiver, payment and discount info, then the callbacks.
 */
@Composable
internal fun CheckoutItemContent(
    state: CheckoutUiState,
    onPayClick: () -> Unit,
    onApply: () -> Unit,
    onChange: (Any?) -> Unit,
    onOpenPolicy: () -> Unit,
    onCountChange: (Any?) -> Unit,
    onDismiss: () -> Unit,
    onShowDetails: () -> Unit
) = PaymentContent(
    state.deliveryInfo,
    state.receiverInfo,
    state.paymentInfo,
    state.discountInfo,
    onPayClick,
    onApply,
    onChange,
    onOpenPolicy,
    onCountChange,
    onDismiss,
    onShowDetails
)

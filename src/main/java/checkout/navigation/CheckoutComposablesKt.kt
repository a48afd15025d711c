package checkout.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.model.CheckoutUiState
import app.checkout.payment.PreorderCountLabel
import app.checkout.payment.pickupSummary
import app.checkout.payment.renderBonusWriteOff
import app.checkout.payment.renderChangeableItem
import app.snackbar.AppSnackbarHost
import app.snackbar.AppSnackbarHostState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import checkout.ui.CheckUiModel
import checkout.ui.CertificateInfoUi
import checkout.ui.DeliveryOption
import checkout.ui.RecipientDetails
import checkout.ui.PaymentMethodOption

/**
 * Checkout payment screen. Every callback is passed straight through to renderPaymentSummary; this
 * function keeps no state of its own.
 */
@Composable
fun PaymentContent(
    state: CheckoutUiState,
    snackbarHostState: AppSnackbarHostState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onSelectItem: () -> Unit,
    onRetryAction: (Int) -> Unit,
    onChange: () -> Unit,
    onApply: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    onOpenPolicy: () -> Unit,
    onCountChange: (Int) -> Unit,
    onShowDetails: () -> Unit,
    onPayClick: () -> Unit,
    onSelect: () -> Unit
) {
    // imePadding on the Scaffold lifts the whole screen, top bar included, above the on-screen
    // keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { CheckoutTopBar(state = state, onBack = onBack) },
        snackbarHost = { AppSnackbarHost(hostState = snackbarHostState) },
        containerColor = LocalAppColors.current.background,
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding).fillMaxWidth()) {
                // innerPadding from the Scaffold keeps the summary from sitting under the top bar.
                renderPaymentSummary(
                    state = state,
                    onRetry = onRetry,
                    onSelectItem = onSelectItem,
                    onRetryAction = onRetryAction,
                    onChange = onChange,
                    onApply = onApply,
                    onDismiss = onDismiss,
                    onConfirm = onConfirm,
                    onOpenPolicy = onOpenPolicy,
                    onCountChange = onCountChange,
                    onShowDetails = onShowDetails,
                    onPayClick = onPayClick,
                    onSelect = onSelect,
                )
            }
        }
    )
}

@Composable
fun DeliverySection(
    deliveryOption: DeliveryOption,
    paymentMethod: PaymentMethodOption,
    recipient: RecipientDetails,
    certificate: CertificateInfoUi,
    onChange: () -> Unit,
    onApply: () -> Unit,
    onSelectItem: (Int) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    onOpenPolicy: () -> Unit,
    onRetry: () -> Unit
) {
    // Spacing is 20dp above and below the section and 12dp between the three blocks.
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        Spacer(modifier = Modifier.height(20.dp))

        pickupSummary(
            option = deliveryOption,
            onChange = onChange
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The arguments are passed by position. onSelectItem and onConfirm are both (Int) -> Unit,
        // and onApply and onRetry are both () -> Unit, so reordering renderBonusWriteOff's
        // parameters would still compile but swap these callbacks.
        renderBonusWriteOff(
            paymentMethod,
            certificate,
            onApply,
            onSelectItem,
            onConfirm,
            onOpenPolicy,
            onRetry,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The recipient row's change click is wired to onDismiss, not onChange.
        renderChangeableItem(
            item = recipient,
            onClickChange = onDismiss,
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
fun FooterNotice(checkUiModel: CheckUiModel, onBack: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        Text(
            text = LocalAppStrings.current.orderFooterNotice,
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
            color = LocalAppColors.current.accent,
            style = LocalAppTypography.current.caption
        )

        // PreorderCountLabel receives the screen's onBack.
        PreorderCountLabel(checkUiModel, onBack)

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/*
 * Builds the checkout payment screen from Compose pieces. PaymentContent wraps everything in a
 * Scaffold with CheckoutTopBar on top and a snackbar host, then hands the state and the renamed
 * callbacks to CheckoutScreenContent. DeliverySection stacks the delivery, payment and recipient
 * rows, and FooterNotice shows a caption above the preorder summary card. The composables take
 * their data as parameters and report every tap through callbacks. Colors, strings and typography
 * come from the app's composition locals, so the look follows whatever theme provides them.
 */
package checkout.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.RectangleShape
import app.ui.buttons.TopBarWithBackButton
import app.titlebar.rememberCollapsingToolbarScrollBehavior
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
import app.checkout.payment.PreorderSummaryCard
import app.checkout.payment.pointSelectionRow
import app.checkout.payment.renderPaymentSummary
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
import checkout.ui.CheckoutAction

/**
 * Checkout payment screen. Every callback is passed straight through to CheckoutScreenContent; this
 * function keeps no state of its own.
 */
@Composable
fun PaymentContent(
    uiState: CheckoutUiState,
    snackbarHostState: AppSnackbarHostState,
    onBackClick: () -> Unit,
    onPickupClick: () -> Unit,
    onSbpClick: () -> Unit,
    onUseBonuses: (Boolean) -> Unit,
    onReceiverClick: () -> Unit,
    onReloadCheckoutClick: () -> Unit,
    onCloseClick: () -> Unit,
    onContinueButtonClick: (CheckoutAction) -> Unit,
    onPayClick: () -> Unit,
    onApplyCertificate: (Boolean) -> Unit,
    onChangeCertificateClick: () -> Unit,
    onClearCertificate: () -> Unit,
    onTraceCheckoutLoaded: () -> Unit
) {
    // imePadding on the Scaffold lifts the whole screen, top bar included, above the on-screen
    // keyboard. Two callbacks change names on the way in: onPickupClick becomes onDeliveryClick
    // and onSbpClick becomes onPaymentClick, so renaming either side means tracing both ends.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { CheckoutTopBar(onBack = onBackClick) },
        snackbarHost = { AppSnackbarHost(hostState = snackbarHostState) },
        containerColor = LocalAppColors.current.background,
        content = { innerPadding ->
            // innerPadding from the Scaffold keeps the content from sitting under the top bar.
            CheckoutScreenContent(
                padding = innerPadding,
                state = uiState,
                onLoaded = onTraceCheckoutLoaded,
                onReload = onReloadCheckoutClick,
                onContinueButtonClick = onContinueButtonClick,
                onDeliveryClick = onPickupClick,
                onPaymentClick = onSbpClick,
                onUseBonuses = onUseBonuses,
                onReceiverClick = onReceiverClick,
                onApplyCertificate = onApplyCertificate,
                onChangeCertificateClick = onChangeCertificateClick,
                onClearCertificate = onClearCertificate,
            )
        }
    )
}

/**
 * Draws the three choices an order needs (delivery point, payment with its bonus and certificate
 * controls, and recipient) top to bottom inside 20 dp side padding. It only forwards taps; the
 * caller decides what each tap opens.
 */
@Composable
fun DeliverySection(
    deliveryOption: DeliveryOption,
    paymentMethod: PaymentMethodOption,
    recipient: RecipientDetails,
    certificate: CertificateInfoUi,
    onDeliveryClick: () -> Unit,
    onPaymentClick: () -> Unit,
    onUseBonuses: (Boolean) -> Unit,
    onReceiverClick: () -> Unit,
    onApplyCertificate: (Boolean) -> Unit,
    onChangeCertificateClick: () -> Unit,
    onClearCertificate: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        // The 20 dp spacers at the top and bottom, with 12 dp between rows, set the section's
        // vertical rhythm, so changing one shifts everything below it.
        Spacer(modifier = Modifier.height(20.dp))

        pointSelectionRow(
            option = deliveryOption,
            onSelectButtonClick = onDeliveryClick
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The arguments are passed by position. onUseBonuses and onApplyCertificate are both
        // (Boolean) -> Unit, and the three clicks are () -> Unit, so reordering
        // renderPaymentSummary's parameters would still compile but swap these callbacks.
        renderPaymentSummary(
            paymentMethod,
            certificate,
            onPaymentClick,
            onUseBonuses,
            onApplyCertificate,
            onChangeCertificateClick,
            onClearCertificate,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The recipient row shows the details as given and reports taps through onReceiverClick.
        renderChangeableItem(
            details = recipient,
            onChangeClick = onReceiverClick,
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Shows a fixed footer caption in the accent color, then the preorder summary card for
 * checkUiModel. onProductsClick is handed straight to the card, with 20 dp of space left below it.
 */
@Composable
fun FooterNotice(checkUiModel: CheckUiModel, onProductsClick: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        Text(
            text = LocalAppStrings.current.orderFooterNotice,
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
            color = LocalAppColors.current.accent,
            style = LocalAppTypography.current.caption
        )

        PreorderSummaryCard(checkUiModel, onProductsClick)

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/** The checkout's top bar: its title and a back button. */
@Composable
fun CheckoutTopBar(onBack: () -> Unit) {
    // The bar is painted in the screen background color with a RectangleShape, so it blends into
    // the Scaffold's containerColor behind it.
    TopBarWithBackButton(
        modifier = Modifier.background(LocalAppColors.current.background, RectangleShape),
        height = 0f,
        scrollBehavior = rememberCollapsingToolbarScrollBehavior(),
        title = LocalAppStrings.current.checkoutTitle,
        onBackClick = onBack
    )
}

/*
 * Holds the checkout state and callbacks as a (LazyListScope) -> Unit object, so
 * CheckoutScreenContent can remember one instance and pass it as LazyColumn content.
 */
package checkout.navigation

import androidx.compose.foundation.lazy.LazyListScope
import app.checkout.model.CheckoutUiState

/**
 * Builds the list content as a fixed sequence: the checkout body, then the footer.
 */
internal class CheckoutLazyContent(
    private val state: CheckoutUiState,
    private val onDeliveryClick: () -> Unit,
    private val onPaymentClick: () -> Unit,
    private val onUseBonuses: (Boolean) -> Unit,
    private val onReceiverClick: () -> Unit,
    private val onApplyCertificate: (Boolean) -> Unit,
    private val onChangeCertificateClick: () -> Unit,
    private val onClearCertificate: () -> Unit,
    private val onProductsClick: () -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Each call only adds items to the given scope and keeps no state of its own.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CheckoutItemContent(
                state, onDeliveryClick, onPaymentClick, onUseBonuses, onReceiverClick, onApplyCertificate,
                onChangeCertificateClick, onClearCertificate
            )
        }
        // The footer gets onProductsClick, the one callback that CheckoutItemContent does not
        // receive.
        scope.item { FooterNotice(state.check, onProductsClick) }
    }
}

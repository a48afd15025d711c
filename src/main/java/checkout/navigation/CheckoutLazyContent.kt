package checkout.navigation

import androidx.compose.foundation.lazy.LazyListScope
import footer.CheckoutFooter
import app.checkout.model.CheckoutUiState

/**
 * Builds the list content as a fixed sequence: the checkout body, then the footer. onConfirm
 * reaches only the footer.
 */
internal class CheckoutLazyContent(
    private val state: CheckoutUiState,
    private val onPayClick: () -> Unit,
    private val onApply: () -> Unit,
    private val onChange: (Any?) -> Unit,
    private val onOpenPolicy: () -> Unit,
    private val onCountChange: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val onShowDetails: () -> Unit,
    private val onConfirm: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The whole body is one lazy item, so it is composed as a single unit rather than row by
        // row.
        scope.item {
            CheckoutItemContent(
                state, onPayClick, onApply, onChange, onOpenPolicy, onCountChange, onDismiss,
                onShowDetails
            )
        }
        scope.item { CheckoutFooter(state, onConfirm) }
    }
}

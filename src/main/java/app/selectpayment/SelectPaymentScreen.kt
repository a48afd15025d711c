package app.selectpayment

import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.CloseIconBar

/**
 * The payment-method screen: the close-icon bar (close goes back; its action, shown when the screen
 * is not opened from checkout, selects the receiver), the snackbar host and SelectPaymentContent.
 * Plain form of the lowered PaymentScreenKt.PaymentScreen (Java; keep out): its Card is Material3
 * Scaffold, its toolbar slot ButtonContentLambda, its snackbar slot the host over [sheetModel].
 * The Java's composed(NoInspectorInfo, ..) modifier is a window-insets padding: taken as imePadding.
 */
@Composable
fun PaymentScreen(
    state: SelectPaymentUiState,
    sheetModel: SnackbarHostState,
    isEnabled: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onSelectOption: (PaymentMethod) -> Unit,
    onUpdateOption: (Boolean) -> Unit,
    onConfirm: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { CloseIconBar(onSecondaryAction, !isEnabled, onPrimaryAction) },
        snackbarHost = { AppSnackbarHost(sheetModel) },
        containerColor = DefaultCache.cache.current.backgroundColor,
    ) { padding ->
        SelectPaymentContent(
            state, onFourthAction, onConfirm, onDismiss, onRetry, onUpdateOption, onSelectOption, isEnabled, onThirdAction,
        )(padding)
    }
}

/*
 * Lays out the payment screen in a Box with three layers. There is a tap-blocking overlay while
 * payment processes, then either a spinner or the lazy payment list, then a pay button pinned to
 * the bottom. Two dialogs sit outside the Box. Whether the pay button is shown and enabled is
 * derived here from the state and the keyboard state.
 */
package cardpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.core.CardFormCallbacks
import app.cardform.AddNewCardFormData
import app.cardform.DismissDialog
import app.ui.compose3.DismissibleDialog
import app.ui.extensions.PriceFormatter.formatPrice
import extensions.noRippleClickable
import app.otp.KeyboardState
import app.navigation.CardPaymentState
import app.navigation.SavedCardUi
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings

/**
 * Содержимое PullToRefresh: список оплаты, индикатор загрузки, кнопка оплаты и диалоги.
 */
@Composable
fun PullToRefreshContent(
    state: CardPaymentState,
    onCardAction: (SavedCardUi) -> Unit,
    onBack: () -> Unit,
    actions: AddNewCardFormData,
    callbacks: CardFormCallbacks,
    onRetry: () -> Unit,
    onDeleteCard: (SavedCardUi) -> Unit,
    onPayClick: () -> Unit,
    sheetState: State<KeyboardState>,
    modifier: Modifier,
    showDeleteDialog: MutableState<Boolean>,
    showErrorDialog: MutableState<Boolean>
) {
    Box(Modifier.fillMaxSize()) {
        val isPaymentProcessing = state.isFullscreenLoading
        val isLoading = state.isActionLoading

        // Слой поверх контента перехватывает нажатия, пока идёт оплата
        if (isPaymentProcessing) {
            // zIndex 2 lifts the overlay above the list and the button, and its empty click
            // handler takes the taps so nothing underneath responds.
            Box(Modifier.fillMaxSize().zIndex(2f).noRippleClickable(null) {})
        }

        // While isActionLoading is true, the spinner replaces the list and the pay button is
        // hidden too.
        if (isLoading) {
            LoadingSpinner(Modifier.fillMaxSize())
        } else {
            // The 84.dp bottom padding applies only when the keyboard is closed. That is also the
            // only case in which the pay button is drawn over the bottom of the list.
            LazyColumn(
                modifier = Modifier.padding(bottom = if (sheetState.value == KeyboardState.Closed) 84.dp else 0.dp)
            ) {
                PaymentListContent(
                    state = state,
                    modifier = modifier,
                    onCardClick = onCardAction,
                    onAddCard = onBack,
                    actions = actions,
                    callbacks = callbacks,
                    onRetry = onRetry,
                    onDeleteCard = onDeleteCard
                )
            }
        }

        // Кнопка оплаты
        if (sheetState.value == KeyboardState.Closed && !isLoading && !state.isPaymentCompleted) {
            val text = LocalAppStrings.current.payButtonText(formatPrice(state.orderLeftToPay, 3))
            // Cases are tried in order. Changing state always disables, and a selected saved card
            // enables. With no saved cards, the new card's validity decides. Otherwise the new
            // card must be both selected and valid. Example: two saved cards, none selected, and
            // the new card not selected gives false.
            val isPayEnabled = when {
                state.isInChangingState -> false
                state.findSelectedSavedCard() != null -> true
                state.savedCards.isEmpty() -> state.isNewCardValid
                state.isNewCardSelected -> state.isNewCardValid
                else -> false
            }
            // enabled also requires that no payment is processing, so the button stays disabled
            // beneath the overlay.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(LocalAppColors.current.backgroundPrimary, RectangleShape)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                label = text,
                onClick = onPayClick,
                enabled = isPayEnabled && !isPaymentProcessing,
            )
        }
    }

    // Each dialog's dismiss callback clears its flag, which removes the dialog on the next
    // recomposition.
    if (showDeleteDialog.value) {
        DismissibleDialog {
            showDeleteDialog.value = false
        }
    }

    if (showErrorDialog.value) {
        DismissDialog {
            showErrorDialog.value = false
        }
    }
}

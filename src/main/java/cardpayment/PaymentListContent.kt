/*
 * Adds the payment screen's rows to a lazy list: at most one main row chosen from the state, then
 * an optional footer row.
 */
package cardpayment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.core.CardFormCallbacks
import app.cardform.AddNewCardFormData
import app.navigation.CardPaymentState
import app.navigation.SavedCardUi

/**
 * Элементы списка экрана оплаты.
 */
fun LazyListScope.PaymentListContent(
    state: CardPaymentState,
    modifier: Modifier,
    onCardClick: (SavedCardUi) -> Unit,
    onAddCard: () -> Unit,
    actions: AddNewCardFormData,
    callbacks: CardFormCallbacks,
    onRetry: () -> Unit,
    onDeleteCard: (SavedCardUi) -> Unit
) {
    val isInChangingState = state.isInChangingState
    // A completed payment hides everything else. Otherwise an empty saved card list shows the new
    // card form even while isInChangingState is true.
    if (state.isPaymentCompleted) {
        item {
            PaymentCompletedMessage(modifier)
        }
    } else {
        if (state.savedCards.isEmpty()) {
            // Нет сохранённых карт: форма новой карты
            item {
                AddNewCardForm(modifier, actions, callbacks)
            }
        } else if (isInChangingState) {
            item {
                ChangingCardContent(state, onCardClick, onAddCard)
            }
        } else {
            item {
                PaymentItemContent(state, actions, callbacks, onRetry, onDeleteCard)
            }
        }
    }

    // The footer needs both flags false. With no saved cards and isInChangingState true, the form
    // therefore appears without a footer.
    if (!state.isPaymentCompleted && !isInChangingState) {
        item {
            PaymentFooter(modifier)
        }
    }
}

package cardpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.CardFormCallbacks
import app.cardform.AddNewCardFormData
import cardform.CardList
import cardlist.SavedCardCallbacks
import app.navigation.CardPaymentState
import app.navigation.SavedCardUi
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes

/**
 * Список сохранённых карт на экране оплаты.
 */
@Composable
fun PaymentItemContent(
    state: CardPaymentState,
    actions: AddNewCardFormData,
    callbacks: CardFormCallbacks,
    onRetry: () -> Unit,
    onDeleteCard: (SavedCardUi) -> Unit
) {
    // The same 20.dp is used as top and horizontal padding. Padding comes before background, so
    // the shaped background is inset. onRetry and onDeleteCard reach CardList wrapped in
    // SavedCardCallbacks.
    val spacing = 20.dp

    // Список сохраненных карт
    CardList(
        modifier = Modifier
            .padding(top = spacing)
            .padding(horizontal = spacing)
            .background(LocalAppColors.current.backgroundPrimary, LocalAppShapes.current.small),
        cards = state.savedCards,
        actions = actions,
        callbacks = callbacks,
        savedCardCallbacks = SavedCardCallbacks(onRetry, onDeleteCard)
    )
}

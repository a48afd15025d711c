package cardpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.CardFormCallbacks
import app.cardform.AddNewCardFormData
import app.cardform.CardList
import selection.CardSelection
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
    // the shaped background is inset. onRetry (the edit link) and onDeleteCard (a card tap) reach
    // CardList as its CardSelection.
    val spacing = 20.dp

    // Список сохраненных карт
    CardList(
        modifier = Modifier
            .padding(top = spacing)
            .padding(horizontal = spacing)
            .background(LocalAppColors.current.backgroundPrimary, LocalAppShapes.current.small),
        list = state.savedCards,
        state = actions,
        callbacks = callbacks,
        selection = CardSelection(onRetry, onDeleteCard)
    )
}

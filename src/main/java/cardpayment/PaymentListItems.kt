package cardpayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cardform.AddNewCardFormData
import app.cardform.AnimatedCardForm
import app.cardform.CardList
import app.cardform.cardTypeIconRes
import app.core.CardFormCallbacks
import app.navigation.CardPaymentState
import app.navigation.SavedCardUi
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import ru.quasavia.sdk.card.CardType

/** Shown instead of the payment items once the order is paid. */
@Composable
fun PaymentCompletedMessage(modifier: Modifier) {
    Text(
        LocalAppStrings.current.statusPaid,
        modifier = modifier.fillMaxWidth().padding(top = 20.dp),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center
    )
}

/** The new card form when there is no saved card to choose. */
@Composable
fun AddNewCardForm(modifier: Modifier, actions: AddNewCardFormData, callbacks: CardFormCallbacks) {
    AnimatedCardForm(
        modifier = modifier.padding(top = 20.dp).background(LocalAppColors.current.backgroundPrimary, LocalAppShapes.current.small),
        state = actions,
        callbacks = callbacks
    )
}

/** Editing the saved cards: each card can be deleted, and the add link goes to the new card form. */
@Composable
fun ChangingCardContent(state: CardPaymentState, onCardClick: (SavedCardUi) -> Unit, onAddCard: () -> Unit) {
    CardList(
        modifier = Modifier.padding(top = 20.dp).padding(horizontal = 20.dp)
            .background(LocalAppColors.current.backgroundPrimary, LocalAppShapes.current.small),
        cards = state.savedCards,
        onDelete = onCardClick,
        onAddCard = onAddCard
    )
}

/** The payment systems the card payment takes. */
@Composable
fun PaymentFooter(modifier: Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
        CardType.entries.filter { it != CardType.UNKNOWN }.forEach { type ->
            Image(painterResource(type.cardTypeIconRes()), contentDescription = type.name)
        }
    }
}

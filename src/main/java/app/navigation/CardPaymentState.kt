/*
 * Holds the immutable state of a card payment screen: the order, loading and error flags, the
 * new-card form and the saved cards, changed by copying. Selection is spread over
 * isNewCardSelected, NewCard.isSelected and each SavedCardUi.isSelected.
 */
package app.navigation

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import ru.quasavia.sdk.card.CardType

data class CardPaymentState(
    val orderId: String,
    val orderLeftToPay: Double,
    val error: ParsedError?,
    val isActionLoading: Boolean,
    val isFullscreenLoading: Boolean,
    val newCard: NewCard,
    val isNewCardSelected: Boolean,
    val savedCards: List<SavedCardUi>,
    val isInChangingState: Boolean,
    val isPaymentCompleted: Boolean,
) {
    /**
     * Returns the first selected card in list order, or null when none is selected or the list is
     * empty.
     */
    fun findSelectedSavedCard(): SavedCardUi? {
        return savedCards.firstOrNull { it.isSelected }
    }

    // All three fields must be valid and none of them may be empty.
    val isNewCardValid: Boolean
        get() = newCard.isCardNumberValid && newCard.isExpireDateValid
            && newCard.isCvvValid && newCard.cardNumber.text.isNotEmpty()
            && newCard.cvv.text.isNotEmpty() && newCard.expireDate.text.isNotEmpty()

    companion object {
        // Starts with an empty order, zero to pay and the fullscreen loader on; empty new-card
        // fields are flagged valid, yet isNewCardValid stays false until all three hold text.
        val initial = CardPaymentState(
            "",
            0.0,
            null,
            false,
            true,
            NewCard(
                isSelected = false,
                cardNumber = TextFieldValue(),
                isCardNumberValid = true,
                cardType = CardType.UNKNOWN,
                expireDate = TextFieldValue(),
                isExpireDateValid = true,
                cvv = TextFieldValue(),
                isCvvValid = true,
                rememberCardToggle = true
            ),
            false,
            listOf(),
            false,
            false
        )
    }

    data class NewCard(
        val isSelected: Boolean,
        val cardNumber: TextFieldValue,
        val isCardNumberValid: Boolean,
        val cardType: CardType,
        val expireDate: TextFieldValue,
        val isExpireDateValid: Boolean,
        val cvv: TextFieldValue,
        val isCvvValid: Boolean,
        val rememberCardToggle: Boolean
    )
}

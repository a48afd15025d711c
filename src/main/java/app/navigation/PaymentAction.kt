/*
 * Defines the events of a payment screen as a sealed hierarchy, so a `when` over them can be
 * checked exhaustively. Field edits carry the new text with its validity flag, while the other
 * events cover the payment lifecycle, saved-card loading and card selection.
 */
package app.navigation

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import ru.quasavia.sdk.card.CardType

sealed class PaymentAction {
    /**
     * Carries the detected card type together with the text and its validity, so all three arrive
     * in one event.
     */
    class CardNumberChanged(
        val cardNumber: TextFieldValue,
        val isCardNumberValid: Boolean,
        val cardType: CardType,
    ) : PaymentAction()
    class ExpireDateChanged(
        val expireDate: TextFieldValue,
        val isExpireDateValid: Boolean,
    ) : PaymentAction()
    class CvvChanged(
        val cvv: TextFieldValue,
        val isCvvValid: Boolean,
    ) : PaymentAction()
    class ErrorReceived(val error: ParsedError) : PaymentAction()
    /**
     * These singleton objects carry no data, so only the event type matters.
     */
    object PaymentSucceeded : PaymentAction()
    object PaymentStarted : PaymentAction()
    object SavedCardsLoadingStarted : PaymentAction()
    object PaymentAborted : PaymentAction()
    class PaymentCompletedChanged(val isPaymentCompleted: Boolean) : PaymentAction()
    class ChangingStateChanged(val isInChangingState: Boolean) : PaymentAction()
    /**
     * Nothing here checks the amount or the order id.
     */
    class PayAmount(val amount: Double, val orderId: String) : PaymentAction()
    class RememberCardToggled(val enabled: Boolean) : PaymentAction()
    class SavedCardsLoaded(val cards: List<SavedCardUi>) : PaymentAction()
    /** A saved card chosen for payment; null chooses the new card form. */
    class CardSelected(val card: SavedCardUi?) : PaymentAction()
}

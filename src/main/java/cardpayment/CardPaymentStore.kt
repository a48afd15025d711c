/*
 * Holds the card payment screen state in one MutableStateFlow and changes it through dispatch,
 * which maps each PaymentAction to a new copy of the current CardPaymentState. Field edits rewrite
 * the nested newCard, and the saved card and selection actions rewrite the card list. The loading
 * actions switch isActionLoading or isFullscreenLoading on and off. Callers read state.value to
 * make decisions and collect state to render.
 */
package cardpayment

import app.navigation.CardPaymentState
import app.navigation.PaymentAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CardPaymentStore {
    val state = MutableStateFlow(CardPaymentState.initial)

    /**
     * Each branch goes through update, which can run its lambda again if another write lands
     * between its read and its set, so the copies must stay free of side effects.
     */
    fun dispatch(event: PaymentAction){
        when(event){
            is PaymentAction.CardNumberChanged -> {
                // Of the three field edits, only a card number change clears error, so an old
                // failure message stays while only the date or CVV is edited.
                state.update {
                    it.copy(
                        newCard = it.newCard.copy(
                            cardNumber = event.cardNumber,
                            isCardNumberValid = event.isCardNumberValid,
                            cardType = event.cardType,
                        ),
                        error = null
                    )
                }
            }
            is PaymentAction.ExpireDateChanged -> {
                state.update {
                    it.copy(
                        newCard = it.newCard.copy(
                            expireDate = event.expireDate,
                            isExpireDateValid = event.isExpireDateValid
                        )
                    )
                }
            }
            is PaymentAction.CvvChanged -> {
                state.update {
                    it.copy(
                        newCard = it.newCard.copy(
                            cvv = event.cvv,
                            isCvvValid = event.isCvvValid
                        )
                    )
                }
            }
            is PaymentAction.PaymentCompletedChanged -> {
                state.update {
                    it.copy(
                        isPaymentCompleted = event.isPaymentCompleted
                    )
                }
            }
            is PaymentAction.RememberCardToggled -> {
                state.update { it.copy(newCard = it.newCard.copy(rememberCardToggle = event.enabled)) }
            }
            is PaymentAction.SavedCardsLoaded -> {
                // Replaces the whole list and ends the fullscreen loading; the delete handler also
                // sends this action, so every list it sends clears that loading too.
                state.update{
                    it.copy(
                        isFullscreenLoading = false,
                        savedCards = event.cards,
                    )
                }
            }
            is PaymentAction.ErrorReceived -> {
                // A failure ends the pay button loading and keeps the error for display, while the
                // card form values stay as they were.
                state.update {
                    it.copy(
                        isActionLoading = false,
                        error = event.error,
                    )
                }
            }
            is PaymentAction.CardSelected -> {
                // Example: choosing a card with token T marks only cards whose token equals T and
                // sets isNewCardSelected to false. Choosing null (the new card form) matches no
                // token, so every saved card is unselected and isNewCardSelected becomes true.
                // Either way the changing mode ends.
                state.update {
                    it.copy(
                        isNewCardSelected = event.card == null,
                        savedCards = it.savedCards.map { card -> card.copy(isSelected = card.token == event.card?.token) },
                        isInChangingState = false
                    )
                }
            }
            is PaymentAction.ChangingStateChanged -> {
                state.update {
                    it.copy(
                        isInChangingState = event.isInChangingState
                    )
                }
            }
            is PaymentAction.PayAmount -> {
                // Seeded from the navigation args when the ViewModel starts; handlePayment reads
                // orderId from here.
                state.update {
                    it.copy(
                        orderId = event.orderId,
                        orderLeftToPay = event.amount,
                    )
                }
            }
            is PaymentAction.PaymentSucceeded -> {
                state.update {
                    it.copy(
                        isActionLoading = false,
                        error = null
                    )
                }
            }
            is PaymentAction.SavedCardsLoadingStarted -> {
                state.update {
                    it.copy(
                        isFullscreenLoading = true,
                    )
                }
            }
            is PaymentAction.PaymentAborted -> {
                state.update {
                    it.copy(
                        isActionLoading = false
                    )
                }
            }
            is PaymentAction.PaymentStarted -> {
                // Set before the request runs; PaymentSucceeded, PaymentAborted or ErrorReceived
                // must follow to clear isActionLoading.
                state.update {
                    it.copy(
                        isActionLoading = true,
                        error = null
                    )
                }
            }
        }
    }
}

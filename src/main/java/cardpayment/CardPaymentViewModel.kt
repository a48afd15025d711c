/*
 * Drives the card payment screen: user input, saved card loading, the payment and the navigation
 * after it. Each input method turns a UI event into a PaymentAction for the shared
 * CardPaymentStore, and decisions read store.state.value. handlePayment picks either the saved
 * card or the new card form and dispatches PaymentStarted. When the reply comes, it either
 * completes the payment and calls navigateAfterPayment or opens the 3-D Secure web view.
 * Navigation leaves only as single events posted through postSingleEvents.
 */
package cardpayment

import app.analytics.AnalyticsTracker
import app.analytics.CertificatesPaidEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.TextFieldValue
import app.core2.ResultState
import app.navigation.SavedCardUi
import appinfo.AppInfoHolder
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.core2.navArgs
import domain.PaymentInteractor
import io.reactivex.Single
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderRequestBody
import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardArgs
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewArgs
import ru.quasavia.sdk.card.Card
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.model.CertificateZenriMexArgs
import rxutils.applySchedulers as ioMain
import ui.BaseViewModel

class CardPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    val store: CardPaymentStore,
    private val apiProvider: PaymentInteractor,
    private val appInfoHolder : AppInfoHolder,
    private val tracker: AnalyticsTracker
) : BaseViewModel<NavigationEvent>(savedStateHandle) {

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in text
     * order, and init reads args.
     */
    val args by navArgs<CardPaymentFragmentArgs>()
    val paymentRepository: PaymentInteractor get() = apiProvider
    /**
     * Set to true only on the payment path that needs no 3-D Secure form; navigateAfterPayment
     * passes it on separately from args.data.isCertificate.
     */
    var isCertificate: Boolean = false

    /**
     * Waits 2000 ms inside viewModelScope, so clearing the ViewModel cancels the wait and the
     * navigation with it.
     */
    fun backWithDelay() {
        viewModelScope.launch {
            delay(2000)
            navigateAfterPayment()
        }

    }

    init {
        // Stores amount and orderId first, so the state already holds the order when the saved
        // cards load and when handlePayment runs.
        store.dispatch(PaymentAction.PayAmount(args.data.amount, args.data.orderId))
        loadSavedCards()
    }

    /**
     * When isPaymentCompleted is set, no navigation happens; the method only calls
     * setPaymentCompleted(false).
     */
    fun navigateAfterPayment() {
        if (store.state.value.isPaymentCompleted) {
            setPaymentCompleted(false)
            return
        }
        when (args.data.kind) {
            CardPaymentArgs.FROM.CHECKOUT -> {
                // SetProgressVisible gets the isCertificate field and is posted before the
                // NavigateToZenriMex event, in that order.
                postSingleEvents(NavigationEvent.SetProgressVisible(isCertificate))
                postSingleEvents(NavigationEvent.NavigateToZenriMex.INSTANCE)
            }

            CardPaymentArgs.FROM.ORDERS, CardPaymentArgs.FROM.OTHER -> {
                // Here the navigation arg picks the screen, while the thanks args carry the
                // isCertificate field.
                if (args.data.isCertificate) {
                    postSingleEvents(
                        NavigationEvent.NavigateToCertificateThanks(
                            CertificateZenriMexArgs(
                                args.data.orderId,
                                isCertificate,
                                args.data.amount
                            )
                        )
                    )
                } else {
                    postSingleEvents(NavigationEvent.PostResultAndBack.INSTANCE)
                }
            }
        }
    }

    fun refreshOrder() {
        // Sends the paid event only for certificate orders; the amount goes through toInt.
        if(args.data.isCertificate) {
            tracker.dispatchAction(CertificatesPaidEvent(
                tracker,
                args.data.orderId,
                args.data.amount.toInt()
            ))
        }
    }

    fun setPaymentCompleted(enabled: Boolean) {
        // Enabling always dispatches; disabling is dropped while any saved card has
        // isDeleteLoading. Example: with one card mid-delete, setPaymentCompleted(false) leaves
        // the flag true, so navigateAfterPayment keeps returning early.
        if (
            enabled or
            !store.state.value.savedCards.any { it.isDeleteLoading}
        ){
            store.dispatch(PaymentAction.PaymentCompletedChanged(enabled))
        }
    }

    fun loadSavedCards(){
        subscribeSingle(
            apiProvider.getSavedCards()
                .ioMain()
                .map { tokens -> tokens.toSavedCardUiList() }
        ) { cards ->
            store.dispatch(PaymentAction.SavedCardsLoaded(cards))
        }
    }

    /** In card changing mode back returns to the payment; otherwise the screen closes. */
    fun onBackPressed() {
        if (store.state.value.isInChangingState) {
            store.dispatch(PaymentAction.ChangingStateChanged(false))
        } else {
            postSingleEvents(NavigationEvent.PostResultAndBack.INSTANCE)
        }
    }

    fun changeCardNumber(cardNumber: TextFieldValue) {
        // Validity and card type come from the raw text on every change, and the whole
        // TextFieldValue is stored with its selection.
        store.dispatch(PaymentAction.CardNumberChanged(cardNumber, Card.isValidNumber(cardNumber.text), Card.getType(cardNumber.text)))
    }

    fun changeExpireDate(expireDate: TextFieldValue) {
        store.dispatch(PaymentAction.ExpireDateChanged(expireDate, Card.isValidExpDate(expireDate.text)))
    }

    fun changeCvv(cvv: TextFieldValue) {
        store.dispatch(PaymentAction.CvvChanged(cvv, Card.isValidCvv(cvv.text)))
    }

    fun changeRememberCardToggle(enabled: Boolean) {
        store.dispatch(PaymentAction.RememberCardToggled(enabled))
    }

    fun handleSavedCardSelection(card: SavedCardUi) {
        store.dispatch(PaymentAction.CardSelected(card))
    }

    fun handleNewCardSelection() {
        store.dispatch(PaymentAction.CardSelected(null))
    }

    /** Opens the saved cards for editing (deleting, or adding a new card). */
    fun editSavedCards() {
        store.dispatch(PaymentAction.ChangingStateChanged(true))
    }

    fun handleDeleteSavedCard(card: SavedCardUi) {
        // A missing number or token becomes an empty string in the delete sheet args.
        postSingleEvents(
            NavigationEvent.NavigateToDeleteSavedCard(
                DeleteSavedCardArgs(card.token.cardNumber.orEmpty(), card.token.cardType, card.token.cardToken.orEmpty())
            )
        )
    }

    /** Reloads the saved cards with the fullscreen loading shown until they arrive. */
    fun updateSavedCards() {
        // Raises the fullscreen loading before the request, so it shows until SavedCardsLoaded
        // clears it.
        store.dispatch(PaymentAction.SavedCardsLoadingStarted)
        loadSavedCards()
    }

    /**
     * Pays with the selected saved card (its token) or with the new card form. A 3-D Secure form in
     * the answer opens in the payment web view; without one the payment is done.
     */
    fun handlePayment() {
        // One snapshot of the state decides the card and the order for the whole payment.
        val state = store.state.value
        val savedCard = state.findSelectedSavedCard()
        // The saved card is used only when one is selected and the new card form is not; otherwise
        // the cryptogram is built from the new card's three text fields.
        val request = if (savedCard != null && !state.isNewCardSelected) {
            paymentRepository.payForOrderByToken(state.orderId, savedCard.token.cardNumber.orEmpty())
        } else {
            val card = state.newCard
            paymentRepository.payForOrder(
                state.orderId,
                PayForOrderRequestBody(
                    cardHolder = "IVAN IVANOV",
                    cryptogram = Card.cardCryptogram(card.cardNumber.text, card.expireDate.text, card.cvv.text),
                    remember = card.rememberCardToggle,
                    strategy = "cryptogram",
                    type = "card"
                )
            )
        }
        // Dispatched after the request is built but before it is subscribed, so the loading flag
        // is already set when a reply arrives.
        store.dispatch(PaymentAction.PaymentStarted)
        addDisposable(
            request.ioMain().subscribe({ result ->
                val acvForm = result.acvForm
                // Null and empty both count as no form.
                if (acvForm.isNullOrEmpty()) {
                    // Paid without a 3-D Secure form: complete, as after the form's success.
                    isCertificate = true
                    refreshOrder()
                    store.dispatch(PaymentAction.PaymentSucceeded)
                    navigateAfterPayment()
                } else {
                    postSingleEvents(NavigationEvent.NavigateToPaymentWebView(PaymentWebViewArgs(acvForm)))
                }
            }, { error ->
                store.dispatch(PaymentAction.ErrorReceived(with(paymentRepository) { error.handleParsedException() }))
            })
        )
    }

    /** Runs [single] and reports Loading, then Success or Failure, to [handler]. */
    fun subscribeSingle(single: Single<Unit>, handler: PaymentResultHandler) {
        // Loading reaches the handler synchronously before subscribing, Success always carries
        // Unit, and the subscription is registered with addDisposable.
        handler(ResultState.Loading())
        addDisposable(
            single.subscribe(
                { handler(ResultState.Success(Unit)) },
                { error -> handler(ResultState.Failure(error)) }
            )
        )
    }
}

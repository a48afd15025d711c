package cardpayment

import app.analytics.AnalyticsTracker
import app.analytics.CertificatesPaidEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import appinfo.AppInfoHolder
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.core2.navArgs
import domain.PaymentInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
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

    val args by navArgs<CardPaymentFragmentArgs>()
    var isCertificate: Boolean = false

    /**
     * Waits 2000 ms, then navigates. The job runs in viewModelScope, so clearing the ViewModel
     * cancels it.
     */
    fun backWithDelay() {
        viewModelScope.launch {
            delay(2000)
            navigateAfterPayment()
        }

    }

    /**
     * PayAmount runs first so the order id and amount are in state before the saved cards request
     * starts.
     */
    init {
        store.dispatch(PaymentAction.PayAmount(args.data.amount, args.data.orderId))
        loadSavedCards()
    }

    /**
     * When isPaymentCompleted is set, no navigation happens; the method only calls
     * setProcessing(false).
     */
    fun navigateAfterPayment() {
        if (store.state.value.isPaymentCompleted) {
            setProcessing(false)
            return
        }
        when (args.data.kind) {
            CardPaymentArgs.FROM.CHECKOUT -> {
                postSingleEvents(NavigationEvent.SetProgressVisible(isCertificate))
                postSingleEvents(NavigationEvent.NavigateToZenriMex.INSTANCE)
            }

            CardPaymentArgs.FROM.ORDERS, CardPaymentArgs.FROM.OTHER -> {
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
        if(args.data.isCertificate) {
            tracker.dispatchAction(CertificatesPaidEvent(
                tracker,
                args.data.orderId,
                args.data.amount.toInt()
            ))
        }
    }

    /**
     * Enabling always dispatches. Disabling is skipped while any saved card has isDeleteLoading
     * set, so one pending delete keeps the flag on.
     */
    fun setProcessing(enabled: Boolean) {
        if (
            enabled or
            !store.state.value.savedCards.any { it.isDeleteLoading}
        ){
            store.dispatch(PaymentAction.RememberCardToggled(enabled))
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
}

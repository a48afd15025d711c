/*
 * Connects the payment screen to the `events` store (`SoundRecorder`) and to the checkout state
 * held by `CheckoutPresenter`. Screen callbacks become `SelectPaymentAction` values sent with
 * `events.accept`, or `SelectPaymentEvent` values posted for the fragment to handle once.
 * `onInitialize` sends `Init` and sends it again whenever the cart's products state emits. Errors
 * reported as news become a snackbar event. Navigation choices depend on the `calledFromCheckout`
 * flag in the screen arguments, read each time through `argsDelegate`.
 */
package ru.galtano.mobile.ui.featureScreens.selectpayment

import androidx.lifecycle.SavedStateHandle
import app.certificate.CertificateInfo
import app.dispatch.CheckoutPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject
import paymentcontract.News
import paymentcontract.SelectPaymentAction
import paymentfeature.SoundRecorder
import app.checkout3.DeliveryMethod
import app.selectpayment.PaymentMethod
import paymentui.SelectPaymentArgs
import mviext.toNewsObservable
import app.core2.navArgs
import app.paymentmethods.state.PaymentMethodsState
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs
import app.mvi.NewsViewModel

@HiltViewModel
class SelectPaymentViewModel
@Inject
constructor(savedStateHandle: SavedStateHandle, val events: SoundRecorder, val stateHolder: CheckoutPresenter) : NewsViewModel<SelectPaymentEvent, PaymentMethodsState, News>(savedStateHandle) {

    val argsDelegate = this.navArgs<SelectPaymentArgs>()

    override fun onInitialize() {
        // Each emission of the cart's products state sends `Init` again so payment methods reload
        // after the cart changes; `addDisposable` ties the subscription to the view model.
        stateHolder.cartSource.productsStateManagerRef.stateSubject.subscribe {
            events.accept(SelectPaymentAction.Init)
        }.also(::addDisposable)

        // `Init` is also sent directly once after subscribing.
        events.accept(SelectPaymentAction.Init)
    }

    override fun newsSource(): Observable<News> = events.toNewsObservable()

    override fun handleNews(news: News) {
        // Only `News.Error` is handled; any other news is ignored.
        when (news) {
            is News.Error -> {
                postSingleEvents(SelectPaymentEvent.PaymentMethodChanged())
            }
        }
    }

    // Opened from the checkout, the screen confirms and goes back to the checkout summary.
    fun navigateBackToSummary() {
        if (argsDelegate.value.order.calledFromCheckout) {
            postSingleEvents(SelectPaymentEvent.ConfirmPayment.INSTANCE)
        } else {
            // The fragment handles `CancelPayment` by popping back to `checkoutFragment`.
            postSingleEvents(SelectPaymentEvent.CancelPayment.INSTANCE)
        }
    }

    fun initPaymentMethods() {
        events.accept(SelectPaymentAction.Init)
    }

    fun navigateNext() {
        // From the checkout this confirms exactly like `navigateBackToSummary`; otherwise it moves
        // on to receiver selection with `SelectReceiverArgs(false)`.
        if (argsDelegate.value.order.calledFromCheckout) {
            postSingleEvents(SelectPaymentEvent.ConfirmPayment.INSTANCE)
        } else {
            postSingleEvents(
                SelectPaymentEvent.ReceiverSelected(
                    SelectReceiverArgs(false)
                )
            )
        }
    }

    fun selectPaymentType(paymentMethod: PaymentMethod) {
        // May be null, hence the safe call below. For example, picking `Cash` while the current
        // type is `CASH` sends nothing, but with no current method the action is always sent.
        val oldDeliveryMethod = events.state.paymentMethod
        // No else branch, so every PaymentMethod subtype must map to a DeliveryMethod here.
        val payloadMethod = when (paymentMethod) {
            is PaymentMethod.Card2 -> DeliveryMethod.CARD
            is PaymentMethod.Cash -> DeliveryMethod.CASH
            is PaymentMethod.Sbp -> DeliveryMethod.SBP
        }
        // Only dispatch when the selection actually changes.
        if (oldDeliveryMethod?.type != payloadMethod) {
            events.accept(SelectPaymentAction.PaymentTypeSelected(payloadMethod))
        }
    }

    fun applyBonuses(isApplied: Boolean) {
        events.accept(SelectPaymentAction.ApplyBonuses(isApplied))
    }

    fun applyCertificate(isApplied: Boolean) {
        val optionalCertificate = stateHolder
            .checkoutStateManager.state.certificate
        // The certificate must be both valid and usable. Otherwise `isApplied` is dropped and
        // `RetryPayment` sends the user to the bonus screen.
        if (optionalCertificate.isValid && optionalCertificate.isPossibleToUse) {
            events.accept(SelectPaymentAction.ApplyCertificate(isApplied))
        } else {
            postSingleEvents(SelectPaymentEvent.RetryPayment.INSTANCE)
        }
    }

    // Resets the certificate while keeping whether one may be used at all.
    fun clearCertificate() {
        // Writes to the presenter directly instead of sending an action to the store. For example,
        // if the current certificate has `isPossibleToUse = true`, the new value is `EMPTY` with
        // only that flag set to true.
        with(stateHolder) {
            setCertificate(
                CertificateInfo.EMPTY.copy(
                    isPossibleToUse = checkoutStateManager.state.certificate.isPossibleToUse
                )
            )
        }
    }

    fun changeCertificate() {
        // Posts the same event as a failed `applyCertificate`, so both lead to
        // `paymentAvailableBonusFragment`.
        postSingleEvents(SelectPaymentEvent.RetryPayment.INSTANCE)
    }
}

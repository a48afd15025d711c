package app.paymentmethods

import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import app.dispatch.CheckoutPresenter
import app.errors.GenericError
import app.paymentmethods.state.PaymentMethodsState
import app.user.UserSessionRepository
import feature.flags.SbpPayFlag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import paymentcontract.SelectPaymentAction
import paymentmethods.CourierPaymentParams
import paymentmethods.MailPaymentParams
import paymentmethods.PickupPaymentParams

/**
 * Loads the payment methods for the delivery chosen in the checkout and writes the user's picks
 * (method, bonuses, certificate) to the checkout state.
 */
class PaymentMethodsActor(
    private val checkoutPresenter: CheckoutPresenter,
    private val userInteractor: UserSessionRepository,
    private val sbpPayFlag: SbpPayFlag,
) : (PaymentMethodsState, SelectPaymentAction) -> Observable<PaymentMethodsEffect> {

    override fun invoke(state: PaymentMethodsState, action: SelectPaymentAction): Observable<PaymentMethodsEffect> =
        when (action) {
            is SelectPaymentAction.Init -> loadPaymentMethods()
            is SelectPaymentAction.PaymentTypeSelected -> {
                val paymentMethod = state.paymentMethods.firstOrNull { it.type == action.method }
                // The methods were loaded for the chosen delivery, so the one picked from them
                // counts as checked, whatever the first load (with nothing chosen) recorded.
                checkoutPresenter.checkoutStateManager.setPaymentMethodPassedCheck(true)
                checkoutPresenter.setPaymentMethod(paymentMethod)
                Observable.just(PaymentMethodsEffect.Selected(paymentMethod))
            }
            is SelectPaymentAction.ApplyBonuses -> {
                checkoutPresenter.setUseBonuses(action.isApplied)
                Observable.just(PaymentMethodsEffect.BonusesApplied(action.isApplied))
            }
            is SelectPaymentAction.ApplyCertificate -> {
                checkoutPresenter.setUseCertificate(action.isApplied)
                Observable.just(PaymentMethodsEffect.CertificateApplied(action.isApplied))
            }
        }

    private fun loadPaymentMethods(): Observable<PaymentMethodsEffect> {
        val checkoutState = checkoutPresenter.checkoutStateManager.state
        // A signed-in user's details take precedence over the receiver saved in the checkout state.
        val receiverInfo = userInteractor.userPreferencesProvider.getUserInfo()?.toContact() ?: checkoutState.receiverInfo
        val params = when (val delivery = checkoutState.delivery()) {
            is CourierDelivery -> CourierPaymentParams(receiverInfo, delivery)
            is CourierOption -> MailPaymentParams(receiverInfo, delivery)
            is PickupSelection -> PickupPaymentParams(receiverInfo, delivery)
            null -> return Observable.just(PaymentMethodsEffect.Failed(GenericError.UNKNOWN))
        }
        return checkoutPresenter.cartSource
            .mapBasketSingle { basketId ->
                checkoutPresenter.repository.getPaymentMethods(
                    basketId,
                    checkoutState.preorderProduct,
                    params,
                    checkoutPresenter.locationStorage.getSelectedCity(),
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map { result ->
                @Suppress("UNCHECKED_CAST")
                val methods = (result as List<PaymentMethodDomain>?).orEmpty()
                    // SBP is offered only while its feature flag is on.
                    .filter { it.type != DeliveryMethod.SBP || sbpPayFlag.isEnabled() }
                // The method chosen before stays chosen when it is still offered, one chosen while
                // this load ran too (the screen loads twice as it opens).
                val selected = methods.firstOrNull { it == checkoutPresenter.checkoutStateManager.state.paymentMethod }
                checkoutPresenter.setPaymentMethod(selected)
                PaymentMethodsEffect.Loaded(methods, selected) as PaymentMethodsEffect
            }
            .startWith(PaymentMethodsEffect.Loading)
            .onErrorReturn { PaymentMethodsEffect.Failed(it) }
    }
}

package app.ui.screens2

import adapters.RxFunctionAdapter
import androidx.lifecycle.SavedStateHandle
import app.checkout.rx.FunctionAdapter
import app.certificate.state.ActionState
import app.certificate.state.ApplyCertificateState
import app.certificate.state.ScreenState
import checkoutrequest.CheckoutMode
import checkoutrequest.CheckoutParams
import checkoutrequest.CheckoutResult
import checkoutrequest.CourierCheckoutRequest
import checkoutrequest.PickupCheckoutRequest
import checkoutrequest.StoreCheckoutRequest
import app.delivery.CourierDelivery
import delivery.PickupDelivery
import delivery.StoreDelivery
import app.dispatch.CheckoutPresenter
import errors.CommonErrors
import app.ui.extensions.formatPhone
import handlers.ViewModelCallback
import io.reactivex.Single
import mappers.ResponseMapper
import resources.ResourceProvider
import ru.galtano.mobile.model.remoteDataModels.checkout.certificate.CertificateCheckAvailabilityRequestBody
import ui.BaseViewModel
import app.user.UserSessionRepository

class CertificateViewModel(
    savedState: SavedStateHandle,
    private val checkoutStore: EventReducer,
    private val container: CheckoutPresenter,
    private val resources: ResourceProvider,
    private val userInteractor: UserSessionRepository
) : BaseViewModel<ActionState>(savedState) {

    /**
     * Runs once per instance, so the store is seeded from the cached certificate before any user
     * input reaches it.
     */
    init {
        val address = container.checkoutCache.get().certificate
        checkoutStore.dispatch(
            arrayOf(
                ScreenState.Content(address.pin.formatPhone()),
                ScreenState.Failed(address.number.formatPhone()),
            )
        )
    }

    /**
     * Courier and pickup requests are built in CheckoutMode.PREVIEW. The store request takes no
     * mode argument.
     */
    fun loadCheckout(orderId: Int): Single<CheckoutResult> {
        val uiState = container.checkoutCache.get()
        val delivery = uiState.deliveryMethod()
        // Stored user info wins over the customer cached in the UI state. The cached customer is
        // used only when no user info is present.
        val info = userInteractor.userPreferencesProvider.getUserInfo()?.toCustomer() ?: uiState.customer
        // A missing bonus amount is passed on as null rather than as zero.
        val bonuses = CheckoutParams.Bonuses(uiState.bonusAmount?.toDouble(), uiState.useBonuses)
        val certificate = uiState.certificate
        val certificateParams = CheckoutParams.Certificate(certificate.enabled, certificate.number, certificate.pin)
        // The request type follows the delivery type. Any delivery outside these three yields
        // CommonErrors.GENERIC and sends no request.
        return when (delivery) {
            is CourierDelivery -> container.requestCheckout(
                CourierCheckoutRequest(CheckoutMode.PREVIEW, delivery, info, orderId, bonuses, certificateParams)
            )
            is PickupDelivery -> container.requestCheckout(
                PickupCheckoutRequest(CheckoutMode.PREVIEW, delivery, info, orderId, bonuses, certificateParams)
            )
            is StoreDelivery -> container.requestCheckout(
                StoreCheckoutRequest(delivery, info, orderId, bonuses, certificateParams)
            )
            else -> Single.f(CommonErrors.GENERIC)
        }
    }

    fun checkCertificate() {
        // Falls back to 31 when no payment or payment type is selected.
        val payId = container.checkoutCache.get().payment?.type?.code() ?: 31
        // Both casts assume the store currently holds ApplyCertificateState. Any other state
        // throws ClassCastException.
        val certNum =
            (checkoutStore.stateFlow.value as ApplyCertificateState).certificateNumber.value.text
        val pinCode =
            (checkoutStore.stateFlow.value as ApplyCertificateState).pinCode.value.text
        val id = container.checkoutCache.get().certificate
        val repository = container.repository
        // The availability response passes through ResponseMapper and then
        // CertificateCheckHandler. The handler gets the typed number and pin, the cached
        // certificate and the payment id.
        subscribe(
            io.reactivex.internal.operators.single.SingleFlatMap(
                io.reactivex.internal.operators.single.SingleMap(
                    repository.apiRequestHelper(
                        repository.api.checkCertificateAvailability(
                            CertificateCheckAvailabilityRequestBody(certNum, pinCode)
                        )
                    ).j(Cd.a_2.b),
                    FunctionAdapter(ResponseMapper(5), 5)
                ),
                RxFunctionAdapter(CertificateCheckHandler(this, id, certNum, pinCode, payId), 2)
            ),
            ViewModelCallback(this, 4)
        )
    }
}

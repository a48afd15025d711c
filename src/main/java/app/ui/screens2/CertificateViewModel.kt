package app.ui.screens2

import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.checkout.CheckoutAnalytics
import app.eventpage.CatalogMapFunction
import app.product4.CertificateItem
import app.certificate.state.ActionState
import app.certificate.state.ApplyCertificateState
import app.certificate.state.ScreenState
import summary.CheckoutStage
import summary.PreviewSummaryParams
import checkout.CheckoutSummary
import summary.CourierSummaryParams
import summary.MailSummaryParams
import summary.PickupSummaryParams
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import app.dispatch.CheckoutPresenter
import app.errors.GenericError
import app.ui.extensions.formatPhone
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.galtano.mobile.model.remoteDataModels.checkout.certificate.CertificateCheckAvailabilityRequestBody
import ui.BaseViewModel
import app.user.UserSessionRepository

class CertificateViewModel(
    savedState: SavedStateHandle,
    val store: EventReducer,
    val container: CheckoutPresenter,
    val analytics: CheckoutAnalytics,
    private val userInteractor: UserSessionRepository
) : BaseViewModel<ActionState>(savedState) {

    /**
     * Runs once per instance, so the store is seeded from the cached certificate before any user
     * input reaches it.
     */
    init {
        val address = container.checkoutStateManager.state.certificate
        store.handleAll(
            ScreenState.Content(TextFieldValue(address.certNumber)),
            ScreenState.Failed(TextFieldValue(address.pinCode)),
        )
    }

    /**
     * Courier and mail requests are built in CheckoutStage.PREVIEW. The pickup request takes no
     * stage argument.
     */
    fun loadCheckout(orderId: Int): Single<CheckoutSummary> {
        val uiState = container.checkoutStateManager.state
        val delivery = uiState.delivery()
        // Stored user info wins over the customer cached in the UI state. The cached customer is
        // used only when no user info is present.
        val info = userInteractor.userPreferencesProvider.getUserInfo()?.toContact() ?: uiState.receiverInfo
        // A missing bonus amount is passed on as null rather than as zero.
        val bonuses = PreviewSummaryParams.Bonuses(uiState.pointsToSpend?.toDouble(), uiState.useBonuses)
        val certificate = uiState.certificate
        val certificateParams = PreviewSummaryParams.Certificate(certificate.isApplied, certificate.certNumber, certificate.pinCode)
        // The request type follows the delivery type. No delivery yields GenericError.UNKNOWN and
        // sends no request.
        return when (delivery) {
            is CourierDelivery -> container.loadPaymentOptions(
                CourierSummaryParams(CheckoutStage.PREVIEW, delivery, info, orderId, bonuses, certificateParams)
            )
            is CourierOption -> container.loadPaymentOptions(
                MailSummaryParams(CheckoutStage.PREVIEW, delivery, info, orderId, bonuses, certificateParams)
            )
            is PickupSelection -> container.loadPaymentOptions(
                PickupSummaryParams(delivery, info, orderId, bonuses, certificateParams)
            )
            else -> Single.error(GenericError.UNKNOWN)
        }
    }

    /** The typed certificate number goes to the store (ScreenState.Content writes certificateNumber). */
    fun handleCertNumberChanged(value: TextFieldValue) = store.handle(ScreenState.Content(value))

    /** The typed PIN code goes to the store (ScreenState.Failed writes pinCode). */
    fun handlePinCodeChanged(value: TextFieldValue) = store.handle(ScreenState.Failed(value))

    fun checkCertificate() {
        // Falls back to 31 when no payment method or payment system id is selected.
        val payId = container.checkoutStateManager.state.paymentMethod?.type?.id?.toIntOrNull() ?: 31
        // Both casts assume the store currently holds ApplyCertificateState. Any other state
        // throws ClassCastException.
        val certNum =
            (store.state.value as ApplyCertificateState).certificateNumber.text
        val pinCode =
            (store.state.value as ApplyCertificateState).pinCode.text
        val id = container.checkoutStateManager.state.certificate
        val repository = container.repository
        // The availability response is mapped to a CertificateItem (CatalogMapFunction kind 5) and
        // then goes to CertificateInfoHandler. The handler gets the typed number and pin, the
        // cached certificate and the payment id. Success leaves the screen (Hidden); a failure
        // shows the server error (Dismissed).
        store.handle(ScreenState.Loading.INSTANCE)
        repository.apiRequestHelper(
            repository.checkoutApi.checkCertificateAvailability(
                CertificateCheckAvailabilityRequestBody(certNum, pinCode)
            )
        ).subscribeOn(Schedulers.io())
            .map { CatalogMapFunction(5)(it) as CertificateItem }
            .flatMap { CertificateInfoHandler(this, id, certNum, pinCode, payId)(it) }
            .subscribeSingle { result ->
                store.handle(ScreenState.Idle.INSTANCE)
                postSingleEvents(if (result is Throwable) ActionState.Dismissed.INSTANCE else ActionState.Hidden.INSTANCE)
            }
    }
}

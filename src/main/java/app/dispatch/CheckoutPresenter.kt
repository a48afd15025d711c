package app.dispatch

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import app.address.AddressSuggestionRepository
import app.analytics.AnalyticsTracker
import app.analytics.tracking.CheckoutTracker
import app.certificate.CertificateInfo
import app.checkout.state2.CheckoutStateManager
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.DeliveryGroupDomain
import app.delivery.DeliveryOption2
import app.delivery.DeliveryType
import app.delivery.PickupSelection
import app.checkout.state.CheckFailReason
import app.checkout.state.CheckResult
import app.checkout2.CheckoutInput
import app.checkout3.PaymentMethodList
import paymentmethods.CourierPaymentParams
import paymentmethods.MailPaymentParams
import paymentmethods.PickupPaymentParams
import suggestion.Order
import app.points.PointList
import app.checkout4.CheckoutRepository
import app.city.platform.LocationRepository
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import app.util.pool.ObjectPoolHolder
import basket.BasketSnapshot
import basket.interactor.BasketInteractor
import checkout.CheckoutSummary
import io.reactivex.Single
import okhttp3.ResponseBody
import summary.PreviewSummaryParams
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

/**
 * Dependencies of the checkout screens in one object: the checkout API repository (summary,
 * delivery tariffs, pickup points, payment methods, order creation), the basket, the pickup-point
 * pool, the selected city, the user session, the checkout state, address suggestions and
 * analytics. ScreenComponent.checkoutPresenter() builds a new one for every screen that needs it.
 */
class CheckoutPresenter(
    val repository: CheckoutRepository,
    val cartSource: BasketInteractor,
    val pointStorage: ObjectPoolHolder,
    val locationStorage: LocationRepository,
    val userInteractor: UserSessionRepository,
    val checkoutStateManager: CheckoutStateManager,
    val addressSuggestionRepository: AddressSuggestionRepository,
    val analytics: AnalyticsTracker,
    val appInfoProvider: RequiredHeadersProvider,
    val checkoutTracker: CheckoutTracker,
) {
    /** The same checkout repository; the pickup and last-order callers use this name. */
    val pickupRepository: CheckoutRepository
        get() = repository

    // The checkout choices live in checkoutStateManager; the screens set them through these.
    fun selectDelivery(selectedDelivery: DeliveryOption2) = checkoutStateManager.selectDelivery(selectedDelivery)

    fun setPickupType(pickupType: PickupType?) = checkoutStateManager.setPickupType(pickupType)

    fun setPaymentMethod(paymentMethod: PaymentMethodDomain?) = checkoutStateManager.setPaymentMethod(paymentMethod)

    fun setCertificate(certificate: CertificateInfo) = checkoutStateManager.setCertificate(certificate)

    fun setUseCertificate(useCertificate: Boolean) =
        checkoutStateManager.setCertificate(checkoutStateManager.state.certificate, useCertificate)

    fun setUseBonuses(useBonuses: Boolean) = checkoutStateManager.setUseBonuses(useBonuses)

    fun setPointsToSpend(pointsToSpend: Int?) = checkoutStateManager.setPointsToSpend(pointsToSpend)

    fun setPreorderProduct(preorderProduct: PreorderProduct?) = checkoutStateManager.setPreorderProduct(preorderProduct)

    fun clearPreorderProduct() = checkoutStateManager.setPreorderProduct(null)

    fun resetCheckoutState(clearReceiver: Boolean, clearCertificate: Boolean) =
        checkoutStateManager.reset(clearReceiver, clearCertificate)

    /** The checkout summary for the chosen delivery, for the basket (or the preorder product) in the selected city. */
    fun loadPaymentOptions(checkoutSummaryParams: PreviewSummaryParams): Single<CheckoutSummary> =
        cartSource.mapBasketSingle { basketId ->
            repository.getCheckoutSummary(
                basketId,
                checkoutStateManager.state.preorderProduct,
                locationStorage.getSelectedCity(),
                checkoutSummaryParams
            )
        }.map { it as CheckoutSummary }

    /**
     * The stores or pickup points of these tariff codes for the basket (or the preorder product)
     * in the selected city; with savePoints they replace that type's points in the point pool.
     */
    fun loadPickupPoints(pickupType: PickupType, tariffCodes: List<String>, disablePromoCode: Boolean, savePoints: Boolean): Single<PointList> {
        val preorderProduct = checkoutStateManager.state.preorderProduct
        val basket = checkoutStateManager.state.itemsSummary
        return cartSource.mapBasketSingle { basketId ->
            val basketSnapshot = if (preorderProduct != null) {
                BasketSnapshot(basketId, preorderProduct.quantity.toDouble(), (preorderProduct.discountPrice * preorderProduct.quantity).toDouble(), tariffCodes, null, preorderProduct.appliedCoupon)
            } else {
                BasketSnapshot(basketId, basket?.quantity?.toDouble() ?: 0.0, basket?.paymentSummary?.toDoubleOrNull() ?: 0.0, tariffCodes, null, basket?.promoCode?.code)
            }
            repository.getPickupPoints(basketSnapshot, locationStorage.getSelectedCity(), disablePromoCode)
        }.map { it as PointList }
            .doOnSuccess { points ->
                if (savePoints) {
                    val stored = pointStorage.obtain()
                    pointStorage.pool.onNext(
                        if (pickupType == PickupType.STORE) stored.copy(storePoints = points.points, storePinBitmaps = points.bitmaps)
                        else stored.copy(pickupPoints = points.points, pickupPinBitmaps = points.bitmaps)
                    )
                }
            }
    }

    /**
     * Checks the chosen delivery against the delivery groups offered now for the basket (or the
     * preorder product) in the selected city: it passes while its group still offers its tariff.
     */
    fun checkDelivery(delivery: DeliveryOption2, type: DeliveryType, tariffId: String): Single<CheckResult> =
        cartSource.mapBasketSingle { basketId ->
            repository.getDeliveryTariff(basketId, checkoutStateManager.state.preorderProduct, checkoutStateManager.state.receiverInfo, locationStorage.getSelectedCity())
        }.map { groups ->
            @Suppress("UNCHECKED_CAST")
            val offered = (groups as List<DeliveryGroupDomain>).any { group -> group.type == type && group.tariffs.any { it.id == tariffId } }
            if (offered) CheckResult.Checked(delivery)
            else CheckResult.Failed(if (type == DeliveryType.COURIER) CheckFailReason.CourierNotDeliverable else CheckFailReason.UNKNOWN)
        }

    /**
     * The payment methods offered for this delivery; the check passes (allowNewCard) while the
     * chosen method is among them, and so does the certificate (allowSavedCards).
     */
    fun loadPaymentMethods(deliveryInfo: DeliveryOption2, paymentMethod: PaymentMethodDomain): Single<PaymentMethodList> {
        val receiverInfo = checkoutStateManager.state.receiverInfo
        val params = when (deliveryInfo) {
            is CourierDelivery -> CourierPaymentParams(receiverInfo, deliveryInfo)
            is CourierOption -> MailPaymentParams(receiverInfo, deliveryInfo)
            is PickupSelection -> PickupPaymentParams(receiverInfo, deliveryInfo)
        }
        return cartSource.mapBasketSingle { basketId ->
            repository.getPaymentMethods(basketId, checkoutStateManager.state.preorderProduct, params, locationStorage.getSelectedCity())
        }.map { result ->
            @Suppress("UNCHECKED_CAST")
            val methods = (result as List<PaymentMethodDomain>?).orEmpty()
            PaymentMethodList(methods, allowNewCard = paymentMethod in methods, allowSavedCards = paymentMethod in methods)
        }.doOnSuccess { checkoutStateManager.setPaymentMethods(it.methods) }
    }

    /** Places the order for the basket (or the preorder product) in the selected city. */
    fun loadDeliveryDetails(stage: CheckoutInput): Single<Order> =
        cartSource.mapBasketSingle { basketId ->
            repository.createOrder(basketId, checkoutStateManager.state.preorderProduct, stage, locationStorage.getSelectedCity())
        }.map { it as Order }

    /** The stores or the pickup points last loaded into the point pool, with their pins. */
    fun pickupStateFor(pickupType: PickupType): PointList = pointStorage.obtain().let {
        if (pickupType == PickupType.STORE) it.storeMarkers else it.pickupMarkers
    }

    /**
     * Downloads the PDF of the e-certificate [certificateId] into Downloads and returns its Uri,
     * which the order detail and certificate screens open or share.
     */
    suspend fun requestOrderStatus(certificateId: String): Uri {
        val body = repository.filesApi.getPdfFileForCertificate(certificateId, "application/pdf")
        return savePdf(body, "certificate_$certificateId.pdf")
    }

    /**
     * Downloads the PDF at [link] (a certificate's pdfLink) into Downloads as [fileName] and
     * returns its Uri, which the certificate thanks page opens or shares.
     */
    suspend fun downloadPdf(link: String, fileName: String): Uri =
        savePdf(repository.filesApi.getPdfFile(link, "application/pdf"), fileName)

    private fun savePdf(body: ResponseBody, fileName: String): Uri {
        val context = appInfoProvider.context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
            }
            val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
            context.contentResolver.openOutputStream(uri)!!.use { out -> body.byteStream().use { it.copyTo(out) } }
            return uri
        }
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        file.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }
}

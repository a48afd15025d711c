package app.dispatch

import app.address.AddressSuggestionRepository
import app.analytics.AnalyticsTracker
import app.analytics.tracking.CheckoutTracker
import app.certificate.CertificateInfo
import app.checkout.state2.CheckoutStateManager
import app.checkout3.PaymentMethodDomain
import app.delivery.DeliveryOption2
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
                    pointStorage.pool.release(
                        if (pickupType == PickupType.STORE) stored.copy(storePoints = points.points, storePinBitmaps = points.bitmaps)
                        else stored.copy(pickupPoints = points.points, pickupPinBitmaps = points.bitmaps)
                    )
                }
            }
    }

    /** The stores or the pickup points last loaded into the point pool, with their pins. */
    fun pickupStateFor(pickupType: PickupType): PointList = pointStorage.obtain().let {
        if (pickupType == PickupType.STORE) it.storeMarkers else it.pickupMarkers
    }
}

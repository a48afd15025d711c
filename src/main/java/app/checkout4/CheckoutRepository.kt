/*
 * Builds request bodies for checkout server calls, sends them through the checkout API service (or
 * the platform API for promo-code pickup points), and converts the replies into domain objects.
 * The request methods either return an RxJava Single or are suspend functions that call the API
 * directly. Each Single comes from wrapping the call in apiRequestHelper; most then subscribe on
 * the IO scheduler, and each maps the untyped response with a converter. The delivery-tariff,
 * summary, payment-method, courier-order and mail-order requests take their source from
 * getCheckoutFrom, which picks a single preorder product over the basket. Summary, payment-method
 * and order requests switch on the type of their input and send a differently shaped body per
 * delivery type, while pickup point results start Glide logo loads into a map kept for one call.
 */
package app.checkout4

import android.graphics.Bitmap
import app.user.RequiredHeadersProvider
import com.bumptech.glide.Glide
import app.ui.extensions.formatPhone
import common.handleOrderErrors
import app.core2.CrashReporter
import app.checkout2.CheckoutInput
import app.checkout2.PaymentRequest
import app.checkout2.PaymentRequestSecondary
import app.checkout2.PaymentRequestTertiary
import recipient.ReceiverInfo
import utils.orZero
import feature.flags.RocketFlag
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import app.checkout.state.CheckoutSource
import orders.toDomain
import app.order.mapping.toOrder
import api.ApiResponse
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import app.delivery.AddressDetails
import app.delivery.DeliveryGroupDomain
import app.delivery.DeliveryGroupTariff
import app.delivery.DeliveryType
import checkout.CheckoutSummary
import checkout.SummaryBonuses
import checkout.SummaryLoyaltyAccount
import numbers.doubleToIntOrZero
import numbers.intOrZero
import parcel.ParcelDimensions
import parsing.NumberUtils
import ru.galtano.mobile.model.remoteDataModels.checkout.delivery.DeliveryTariffGroupDto
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.PaymentMethodDto
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.SummaryDto
import paymentmethods.CourierPaymentParams
import paymentmethods.MailPaymentParams
import paymentmethods.PaymentMethodsParams
import paymentmethods.PickupPaymentParams
import app.checkout.createPickupOrderBody
import basket.BasketSnapshot
import app.rx.consumers.BaseApiRepository
import sbp.SbpPaymentOrder
import summary.CheckoutStage
import summary.CourierSummaryParams
import summary.EmptySummaryParams
import summary.MailSummaryParams
import summary.PickupSummaryParams
import summary.PreviewSummaryParams
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.model.network.apiservices.CheckoutApiService
import ru.galtano.mobile.model.network.apiservices.FilesApiService
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Attributes
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutDelivery
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutLocation
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.delivery.DeliveryTariffByGroupsRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.delivery.Shipment
import ru.galtano.mobile.model.remoteDataModels.checkout.eps.CreateCertificateOrderRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.lastorder.LastOrderRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.order.common.Analytics
import ru.galtano.mobile.model.remoteDataModels.checkout.order.courier.CreateOrderCourierRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.order.mail.CreateOrderMailRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier.Payment
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier.PaymentMethodsCourierRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail.PaymentMethodsMailRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup.PaymentMethodsPickupRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.Address
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentCourier
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentMail
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.courier.SummaryCourierRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty.SummaryEmptyRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.pickup.SummaryPickupRequestBody
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment
import ru.galtano.mobile.model.remoteDataModels.sbp.PaymentSbpOrderDto
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

/**
 * Repository over the checkout endpoints; appInfoProvider is passed to BaseApiRepository and also
 * supplies the context for logo loading, and rocketFeatureFlag decides both the pickup point
 * source and the flag handed to toOrder.
 */
class CheckoutRepository(
    val checkoutApi: CheckoutApiService,
    val filesApi: FilesApiService,
    val appInfoProvider: RequiredHeadersProvider,
    val rocketFeatureFlag: RocketFlag,
    val platformApi: PlatformApiService,
) : BaseApiRepository(appInfoProvider) {

    fun getLastOrder(checkoutSource: CheckoutSource): Single<*> {
        return apiRequestHelper(
            checkoutApi
                .getLastOrderCheckout(
                    LastOrderRequestBody(
                        checkoutSource.toCheckoutFrom(),
                        CheckoutLocation(checkoutSource.location.cityCode, null, null)
                    ),
                    "order, order.orderShipment.deliveryTariff, order.orderPayment, order.orderPropertyValue"
                )
        )
            .subscribeOn(Schedulers.io())
            .map { response -> response.data.toDomain() }
    }

    /**
     * Suspends on the SBP payment-order request for the given order id and turns the reply into an
     * SbpPaymentOrder, reporting a conversion failure to CrashReporter with the DTO's text before
     * the call fails.
     */
    suspend fun getSbpPaymentOrder(orderId: String): SbpPaymentOrder {
        val dto = checkoutApi.getSbpPaymentOrder(orderId).data
        // Any missing required field fails the conversion; the failure is reported before throwing
        val paymentOrder = runCatching {
            val id = dto.id!!
            // The amount is not stored in the result, but a missing amount still fails the
            // conversion like the other required fields.
            dto.amount!!
            val expiredAt = dto.expiredAt!!
            // The order id is converted to text; the QR image URL is the only optional field and
            // becomes an empty string when absent.
            val sbpOrderId = dto.orderId!!.toString()
            SbpPaymentOrder(expiredAt, id, sbpOrderId, dto.paymentUrl!!, dto.qrImageUrl ?: "")
        }.onFailure { error ->
            CrashReporter.recordError(
                error,
                "\u041d\u0435 \u0441\u043c\u043e\u0433 \u043f\u0440\u0435\u043e\u0431\u0440\u0430\u0437\u043e\u0432\u0430\u0442\u044c " +
                    "${PaymentSbpOrderDto::class.qualifiedName}" +
                    " \u0432 " +
                    "${SbpPaymentOrder::class.qualifiedName}",
                mapOf("sourceClassData" to dto.toString()),
                "DomainTransform"
            )
        }.getOrNull()
        // When conversion failed, paymentOrder is null and requireNotNull throws
        // IllegalArgumentException, so the caller sees that exception rather than the original
        // NullPointerException, which only reaches the crash report.
        return requireNotNull(paymentOrder)
    }

    /**
     * Asks for delivery tariffs grouped by delivery type for the basket or preorder product in the
     * given city, sending the receiver's name, email and formatted phone with an empty payment
     * block. The reply is converted by deliveryGroupsOf into a list of DeliveryGroupDomain.
     */
    fun getDeliveryTariff(
        baskedId: String,
        preOrderProduct: PreorderProduct?,
        userData: ReceiverInfo,
        location: LocationDomain,
    ): Single<*> {
        return apiRequestHelper(
            checkoutApi
                .getDeliveryTariffByGroups(
                    DeliveryTariffByGroupsRequestBody(
                        getCheckoutFrom(baskedId, preOrderProduct),
                        Shipment(
                            Shipment.Location(location.cityCode, null)
                        ),
                        CheckoutCustomer(
                            attributes = Attributes(
                                userData.email,
                                userData.firstName,
                                userData.patronymic,
                                userData.lastName,
                                userData.phone.formatPhone(),
                            )
                        ),
                        DeliveryTariffByGroupsRequestBody.Payment()
                    )
                )
        )
            .subscribeOn(Schedulers.io())
            .map { response -> deliveryGroupsOf(response) }
    }

    fun getPickupPoints(
        basketSnapshot: BasketSnapshot,
        locationDomain: LocationDomain,
        disablePromoCode: Boolean
    ): Single<*> {
        // One map per call, shared by the callbacks for every point of the reply, so points that
        // share a logo URL trigger a single load.
        val pointImageMap = HashMap<String, Bitmap?>()
        // The platform source is used only when the rocket flag is on, the basket has a non-blank
        // promo code and the caller has not disabled promo codes. A null or blank promo code, a
        // disabled flag, or disablePromoCode set to true all fall through to the checkout API
        // request below.
        if (
            rocketFeatureFlag.isEnabled() &&
            !basketSnapshot.promoCode.isNullOrBlank() &&
            !disablePromoCode
        ) {
            // rxSingle turns the suspend platform call into a Single whose coroutine starts only
            // when the Single is subscribed; the body is built from the location and the basket
            // snapshot.
            return apiRequestHelper(
                rxSingle(EmptyCoroutineContext) {
                    platformApi.getCheckoutPickpoints(
                        locationDomain.toPlatformBody(basketSnapshot)
                    )
                }
            )
                .subscribeOn(Schedulers.io())
                .map { response ->
                    response.toDomain { item ->
                        loadDeliveryServiceLogo(pointImageMap, item)
                    }
                }
        }

        // The checkout API request sends basket total and amount as text, the promo code, the
        // basket's tariff codes and the parcel dimensions, each dimension being zero when
        // deliveryInfo or that field is null. The filter is empty and the request asks for point
        // images to be included.
        return apiRequestHelper(
            checkoutApi
                .getCheckoutPoints(
                    PointsRequestBody(
                        PointsRequestBody.Shipment(
                            PointsRequestBody.Shipment.Basket(
                                basketSnapshot.total.toString(),
                                basketSnapshot.promoCode,
                                basketSnapshot.amount.toString()
                            ),
                            PointsRequestBody.Shipment.Delivery(
                                basketSnapshot.tariffCodes
                            ),
                            PointsRequestBody.Shipment.Dimensions(
                                basketSnapshot.deliveryInfo?.height.orZero(),
                                basketSnapshot.deliveryInfo?.length.orZero(),
                                basketSnapshot.deliveryInfo?.weight.orZero(),
                                basketSnapshot.deliveryInfo?.width.orZero()
                            ),
                            PointsRequestBody.Shipment.Filter(null, null),
                            PointsRequestBody.Shipment.Location(locationDomain.cityCode, null, null)
                        )
                    ),
                    "checkoutPointImage"
                )
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                response.data.toDomain { item ->
                    loadDeliveryServiceLogo(pointImageMap, item)
                }
            }
    }

    /**
     * Requests a checkout summary shaped for the delivery type given by the parameter's subtype,
     * then converts the reply with checkoutSummaryOf. In the courier, mail and empty bodies the
     * stage name comes from the parameter's stage, and the certificate and loyalty blocks are sent
     * only at the PREVIEW stage, being null otherwise through takeIf.
     */
    fun getCheckoutSummary(
        basketId: String,
        preOrderProduct: PreorderProduct?,
        locationDomain: LocationDomain,
        checkoutSummaryParams: PreviewSummaryParams
    ): Single<*> {
        // The when is an expression without an else, so a new subtype of PreviewSummaryParams will
        // not compile until it gets a branch here.
        val checkoutSummary = when (checkoutSummaryParams) {
            is CourierSummaryParams -> {
                val info = checkoutSummaryParams.delivery
                val certificateInfo = checkoutSummaryParams.certificatePaymentInfo
                val loyaltyInfo = checkoutSummaryParams.loyaltyInfo
                val location = checkoutSummaryParams.location
                // The delivery method id becomes 0 when it is not numeric, and the time interval
                // is an empty string when none is chosen. Every text field of the address falls
                // back to an empty string when there is no address, the block stays nullable, and
                // a null or blank comment is sent as null. A certificate number or PIN that is
                // empty is sent as null, and a missing loyalty value is sent as the text of zero.
                checkoutApi.getCheckoutSummaryCourier(
                    SummaryCourierRequestBody(
                        getCheckoutFrom(basketId, preOrderProduct),
                        SummaryCourierRequestBody.Stage(
                            location.serverName,
                            SummaryCourierRequestBody.Stage.StagePayload(
                                ShipmentCourier(
                                    payload = ShipmentCourier.Payload(
                                        ShipmentCourier.Payload.Location(locationDomain.cityCode, null),
                                        CheckoutDelivery(
                                            info.deliveryMethodId.toIntOrNull().orZero(),
                                            info.selectedDate?.toString(),
                                            info.selectedTimeInterval?.time ?: ""
                                        ),
                                        Address(
                                            info.address?.postalCode ?: "",
                                            info.address?.cityOrSettlement ?: "",
                                            info.address?.street ?: "",
                                            info.address?.house ?: "",
                                            info.address?.block,
                                            info.floor,
                                            info.address?.fullAddress ?: ""
                                        ),
                                        info.comment.takeIf { !it.isNullOrBlank() }
                                    ),
                                ),
                                CheckoutCustomer(
                                    attributes = Attributes(
                                        checkoutSummaryParams.userData.email,
                                        checkoutSummaryParams.userData.firstName,
                                        checkoutSummaryParams.userData.patronymic,
                                        checkoutSummaryParams.userData.lastName,
                                        checkoutSummaryParams.userData.phone.formatPhone(),
                                    )
                                ),
                                CheckoutPayment(
                                    checkoutSummaryParams.bonusPoints,
                                    CheckoutPayment.CheckoutCertificate(
                                        certificateInfo?.isApplied ?: false,
                                        certificateInfo?.certNumber?.takeIf { it.isNotEmpty() },
                                        certificateInfo?.pinCode?.takeIf { it.isNotEmpty() },
                                    ).takeIf { location == CheckoutStage.PREVIEW },
                                    CheckoutPayment.CheckoutLoyalty(
                                        loyaltyInfo?.isApplied ?: false,
                                        loyaltyInfo?.value.orZero().toString(),
                                    ).takeIf { location == CheckoutStage.PREVIEW },
                                )
                            ),
                        )
                    )
                )
            }
            is MailSummaryParams -> {
                val delivery = checkoutSummaryParams.delivery
                val certificateInfo = checkoutSummaryParams.certificatePaymentInfo
                val loyaltyInfo = checkoutSummaryParams.loyaltyInfo
                val location = checkoutSummaryParams.location
                // Mail delivery sends only the tariff id, 0 when not numeric, with no date or time
                // interval. The postal code comes from the delivery's own index rather than from
                // the address, and an empty block or floor is sent as null.
                checkoutApi.getCheckoutSummaryMail(
                    SummaryMailRequestBody(
                        getCheckoutFrom(basketId, preOrderProduct),
                        SummaryMailRequestBody.Stage(
                            location.serverName,
                            SummaryMailRequestBody.Stage.StagePayload(
                                SummaryMailRequestBody.Stage.StagePayload.Shipment(
                                    payload = SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload(
                                        SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Location(
                                            locationDomain.cityCode,
                                            null
                                        ),
                                        CheckoutDelivery(
                                            delivery.tariffId.toIntOrNull().orZero(),
                                            null,
                                            null
                                        ),
                                        SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Address(
                                            delivery.index ?: "",
                                            delivery.address?.cityOrSettlement ?: "",
                                            delivery.address?.street ?: "",
                                            delivery.address?.house ?: "",
                                            delivery.address?.block?.takeIf { it.isNotEmpty() },
                                            delivery.floor?.takeIf { it.isNotEmpty() },
                                            delivery.address?.fullAddress ?: ""
                                        ),
                                    )
                                ),
                                CheckoutCustomer(
                                    attributes = Attributes(
                                        checkoutSummaryParams.userData.email,
                                        checkoutSummaryParams.userData.firstName,
                                        checkoutSummaryParams.userData.patronymic,
                                        checkoutSummaryParams.userData.lastName,
                                        checkoutSummaryParams.userData.phone.formatPhone(),
                                    )
                                ),
                                CheckoutPayment(
                                    checkoutSummaryParams.bonusPoints,
                                    CheckoutPayment.CheckoutCertificate(
                                        certificateInfo?.isApplied ?: false,
                                        certificateInfo?.certNumber?.takeIf { it.isNotEmpty() },
                                        certificateInfo?.pinCode?.takeIf { it.isNotEmpty() },
                                    ).takeIf { location == CheckoutStage.PREVIEW },
                                    CheckoutPayment.CheckoutLoyalty(
                                        loyaltyInfo?.isApplied ?: false,
                                        loyaltyInfo?.value.orZero().toString(),
                                    ).takeIf { location == CheckoutStage.PREVIEW },
                                )
                            ),
                        )
                    )
                )
            }
            is PickupSummaryParams -> {
                // Unlike the courier and mail branches, certificate and loyalty info are read
                // without null checks here, so this parameter type carries them as non-null
                // values.
                val certificateInfo = checkoutSummaryParams.certificatePaymentInfo
                val loyaltyInfo = checkoutSummaryParams.loyaltyInfo
                // The stage is fixed to PAYMENT, so both takeIf checks below pass and certificate
                // and loyalty are always sent, while the stage name in the body is the fixed text
                // "preview".
                val location = CheckoutStage.PAYMENT
                // The point id and address are empty strings when no point is chosen, the tariff
                // id becomes 0 when not numeric, and an empty recommendations list is sent.
                checkoutApi.getCheckoutSummaryPickup(
                    SummaryPickupRequestBody(
                        getCheckoutFrom(basketId, preOrderProduct),
                        SummaryPickupRequestBody.Stage(
                            "preview",
                            SummaryPickupRequestBody.Stage.StagePayload(
                                ShipmentPickup(
                                    payload = ShipmentPickup.Payload(
                                        ShipmentPickup.Payload.Location(locationDomain.cityCode),
                                        ShipmentPickup.Payload.Point(
                                            checkoutSummaryParams.delivery.tariffId.toIntOrNull() ?: 0,
                                            checkoutSummaryParams.delivery.point?.id.orEmpty(),
                                            checkoutSummaryParams.delivery.point?.address.orEmpty()
                                        )
                                    )
                                ),
                                CheckoutCustomer(
                                    attributes = Attributes(
                                        checkoutSummaryParams.userData.email,
                                        checkoutSummaryParams.userData.firstName,
                                        checkoutSummaryParams.userData.patronymic,
                                        checkoutSummaryParams.userData.lastName,
                                        checkoutSummaryParams.userData.phone.formatPhone(),
                                    )
                                ),
                                CheckoutPayment(
                                    checkoutSummaryParams.bonusPoints,
                                    CheckoutPayment.CheckoutCertificate(
                                        certificateInfo.isApplied,
                                        certificateInfo.certNumber.takeIf { it.isNotEmpty() },
                                        certificateInfo.pinCode.takeIf { it.isNotEmpty() },
                                    ).takeIf { location == CheckoutStage.PAYMENT },
                                    CheckoutPayment.CheckoutLoyalty(
                                        loyaltyInfo.isApplied,
                                        loyaltyInfo.value.orZero().toString(),
                                    ).takeIf { location == CheckoutStage.PAYMENT },
                                )
                            ),
                        ),
                        Recommendations(emptyList())
                    )
                )
            }
            is EmptySummaryParams -> {
                // With no delivery type chosen, no customer attributes are sent and certificate
                // and loyalty, if included, are not applied, with a zero loyalty value.
                val location = checkoutSummaryParams.location
                // Only the city code goes in the shipment, and bonus points are still taken from
                // the parameters.
                checkoutApi.getCheckoutSummaryEmpty(
                    SummaryEmptyRequestBody(
                        getCheckoutFrom(basketId, preOrderProduct),
                        SummaryEmptyRequestBody.Stage(
                            location.serverName,
                            SummaryEmptyRequestBody.Stage.StagePayload(
                                SummaryEmptyRequestBody.Stage.StagePayload.Shipment(
                                    SummaryEmptyRequestBody.Stage.StagePayload.Shipment.Location(
                                        locationDomain.cityCode,
                                        null
                                    )
                                ),
                                CheckoutCustomer(
                                    attributes = null
                                ),
                                CheckoutPayment(
                                    checkoutSummaryParams.bonusPoints,
                                    CheckoutPayment.CheckoutCertificate(
                                        false,
                                        null,
                                        null,
                                    ).takeIf { location == CheckoutStage.PREVIEW },
                                    CheckoutPayment.CheckoutLoyalty(
                                        false,
                                        0.0.toString()
                                    ).takeIf { location == CheckoutStage.PREVIEW }
                                )
                            ),
                        )
                    )
                )
            }
        }

        // checkoutSummaryOf can return null when the reply has no data, and RxJava 2's map does
        // not emit a null value but signals an error instead.
        return apiRequestHelper(checkoutSummary)
            .subscribeOn(Schedulers.io())
            .map { response -> checkoutSummaryOf(response) }
    }

    /**
     * Requests the available payment methods for the chosen delivery type and converts the reply
     * with paymentMethodsOf. Every branch sends the customer's attributes with a formatted phone
     * and a certificate block marked as not applied with no number.
     */
    fun getPaymentMethods(
        basketId: String,
        preOrderProduct: PreorderProduct?,
        shipmentSegment: PaymentMethodsParams,
        locationDomain: LocationDomain
    ): Single<*> {
        // As with the summary, this when expression needs a branch for every subtype of
        // PaymentMethodsParams.
        val paymentMethods = when (shipmentSegment) {
            is CourierPaymentParams -> {
                val userData = shipmentSegment.userData
                val deliveryInfo = shipmentSegment.deliveryInfo
                // The courier shipment repeats the summary's delivery rules: a non-numeric method
                // id becomes 0, a missing interval is an empty string, and a blank comment is sent
                // as null.
                checkoutApi.getPaymentMethodsCourier(
                    PaymentMethodsCourierRequestBody(
                        getCheckoutFrom(basketId, preOrderProduct),
                        ShipmentCourier(
                            payload = ShipmentCourier.Payload(
                                ShipmentCourier.Payload.Location(locationDomain.cityCode, null),
                                CheckoutDelivery(
                                    deliveryInfo.deliveryMethodId.toIntOrNull().orZero(),
                                    deliveryInfo.selectedDate?.toString(),
                                    deliveryInfo.selectedTimeInterval?.time ?: ""
                                ),
                                deliveryInfo.address?.let {
                                    // Here the address is sent only when one is set, so a missing
                                    // address becomes a null address rather than one filled with
                                    // empty strings; within it only house is defaulted to an empty
                                    // string.
                                    Address(
                                        it.postalCode,
                                        it.cityOrSettlement,
                                        it.street,
                                        it.house ?: "",
                                        it.block,
                                        deliveryInfo.floor,
                                        it.fullAddress
                                    )
                                },
                                deliveryInfo.comment.takeIf { !it.isNullOrBlank() }
                            )
                        ),
                        CheckoutCustomer(
                            attributes = Attributes(
                                userData.email,
                                userData.firstName,
                                userData.patronymic,
                                userData.lastName,
                                userData.phone.formatPhone(),
                            )
                        ),
                        Payment(
                            Payment.Certificate(false, null)
                        )
                    )
                )
            }
            is MailPaymentParams -> {
                val userData = shipmentSegment.userData
                val deliveryInfo = shipmentSegment.deliveryInfo
                // Mail payment methods send the tariff id, 0 when not numeric, and no date or time
                // interval.
                checkoutApi.getPaymentMethodsMail(
                    PaymentMethodsMailRequestBody(
                        getCheckoutFrom(basketId, preOrderProduct),
                        ShipmentMail(
                            payload = ShipmentMail.Payload(
                                ShipmentMail.Payload.Location(locationDomain.cityCode, null),
                                CheckoutDelivery(
                                    deliveryInfo.tariffId.toIntOrNull().orZero(),
                                    null,
                                    null
                                ),
                                deliveryInfo.address?.let {
                                    // The postal code is taken from the delivery's index, empty
                                    // when it is null, and a blank floor is sent as null; without
                                    // an address the whole address is null.
                                    Address(
                                        deliveryInfo.index ?: "",
                                        it.cityOrSettlement,
                                        it.street,
                                        it.house ?: "",
                                        it.block,
                                        deliveryInfo.floor?.takeIf { it.isNotBlank() },
                                        it.fullAddress
                                    )
                                }
                            )
                        ),
                        CheckoutCustomer(
                            attributes = Attributes(
                                userData.email,
                                userData.firstName,
                                userData.patronymic,
                                userData.lastName,
                                userData.phone.formatPhone(),
                            )
                        ),
                        ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail.Payment(
                            ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail.Payment.Certificate(
                                false,
                                null
                            )
                        )
                    )
                )
            }
            is PickupPaymentParams -> {
                val userData = shipmentSegment.userData
                val deliveryInfo = shipmentSegment.deliveryInfo
                // Pickup payment methods send the point's id and address, empty when no point is
                // chosen, and a tariff id that is 0 when not numeric.
                checkoutApi.getPaymentMethodsPickup(
                    PaymentMethodsPickupRequestBody(
                        getCheckoutFrom(basketId, preOrderProduct),
                        ShipmentPickup(
                            payload = ShipmentPickup.Payload(
                                ShipmentPickup.Payload.Location(locationDomain.cityCode),
                                ShipmentPickup.Payload.Point(
                                    deliveryInfo.tariffId.toIntOrNull() ?: 0,
                                    deliveryInfo.point?.id.orEmpty(),
                                    deliveryInfo.point?.address.orEmpty()
                                )
                            )
                        ),
                        CheckoutCustomer(
                            attributes = Attributes(
                                userData.email,
                                userData.firstName,
                                userData.patronymic,
                                userData.lastName,
                                userData.phone.formatPhone(),
                            )
                        ),
                        ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup.Payment(
                            ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup.Payment.Certificate(
                                false,
                                null
                            )
                        )
                    )
                )
            }
        }

        // The raw reply is converted into a list of PaymentMethodDomain, or null when it carries
        // no data.
        return apiRequestHelper(paymentMethods)
            .subscribeOn(Schedulers.io())
            .map { response -> paymentMethodsOf(response) }
    }

    /**
     * Creates the order for the delivery type given by the input's subtype and maps the created
     * order's data with toOrder. In every branch handleOrderErrors is applied to the API Single
     * before it is wrapped in apiRequestHelper.
     */
    fun createOrder(
        basketId: String,
        preOrderProduct: PreorderProduct?,
        checkoutInput: CheckoutInput,
        location: LocationDomain,
    ): Single<*> {
        // Each branch yields the Single from apiRequestHelper, so the mapping below is shared by
        // all three delivery types.
        val orderRequest = when (checkoutInput) {
            is PaymentRequest -> {
                // The courier order always sends an address; postal code, city, house and full
                // address fall back to empty strings while street and block may be null. A missing
                // certificate is sent as not applied with null number and PIN. The loyalty block
                // carries the save-card choice and the bonus points as text or null, and the
                // payment method id is 0 when not numeric.
                val address = checkoutInput.delivery.address
                val certificate = checkoutInput.appliedCertificate
                apiRequestHelper(
                    checkoutApi
                        .createOrderCourier(
                            CreateOrderCourierRequestBody(
                                getCheckoutFrom(basketId, preOrderProduct),
                                ShipmentCourier(
                                    payload = ShipmentCourier.Payload(
                                        ShipmentCourier.Payload.Location(location.cityCode, null),
                                        CheckoutDelivery(
                                            checkoutInput.delivery.deliveryMethodId.toIntOrNull().orZero(),
                                            checkoutInput.delivery.selectedDate?.toString(),
                                            checkoutInput.delivery.selectedTimeInterval?.time ?: ""
                                        ),
                                        Address(
                                            address?.postalCode ?: "",
                                            address?.cityOrSettlement ?: "",
                                            address?.street,
                                            address?.house ?: "",
                                            address?.block,
                                            checkoutInput.delivery.floor,
                                            address?.fullAddress ?: ""
                                        ),
                                        checkoutInput.delivery.comment.takeIf { !it.isNullOrBlank() }
                                    )
                                ),
                                CheckoutCustomer(
                                    attributes = Attributes(
                                        checkoutInput.shipmentInput.email,
                                        checkoutInput.shipmentInput.firstName,
                                        checkoutInput.shipmentInput.patronymic,
                                        checkoutInput.shipmentInput.lastName,
                                        checkoutInput.shipmentInput.phone.formatPhone(),
                                    )
                                ),
                                OrderPayment(
                                    OrderPayment.Certificate(
                                        certificate?.isApplied ?: false,
                                        certificate?.certNumber,
                                        certificate?.pinCode,
                                    ),
                                    OrderPayment.Loyalty(
                                        checkoutInput.saveCard,
                                        checkoutInput.bonusPoints?.toString(),
                                    ),
                                    checkoutInput.paymentMethod.id.toIntOrNull().orZero()
                                ),
                                Analytics(
                                    Analytics.GoogleAnalytics(null)
                                ),
                                Recommendations(emptyList())
                            )
                        )
                        .handleOrderErrors()
                )
            }
            is PaymentRequestSecondary -> {
                // The mail order takes its certificate from the gift-certificate info and, like
                // the courier order, sends it as not applied when that info is null.
                val certificate = checkoutInput.giftCertificatePaymentInfo
                apiRequestHelper(
                    checkoutApi
                        .createOrderMail(
                            CreateOrderMailRequestBody(
                                getCheckoutFrom(basketId, preOrderProduct),
                                ShipmentMail(
                                    payload = ShipmentMail.Payload(
                                        ShipmentMail.Payload.Location(location.cityCode, null),
                                        CheckoutDelivery(
                                            checkoutInput.deliveryInfo.tariffId.toIntOrNull().orZero(),
                                            null,
                                            null
                                        ),
                                        checkoutInput.deliveryInfo.address?.let {
                                            // The postal code comes from the delivery's index, and
                                            // the floor is sent only when it is non-null and not
                                            // blank; without an address the whole address is null.
                                            Address(
                                                checkoutInput.deliveryInfo.index ?: "",
                                                it.cityOrSettlement,
                                                it.street,
                                                it.house ?: "",
                                                it.block,
                                                checkoutInput.deliveryInfo.floor.takeIf { it?.isNotBlank() == true },
                                                it.fullAddress
                                            )
                                        }
                                    )
                                ),
                                CheckoutCustomer(
                                    attributes = Attributes(
                                        checkoutInput.userData.email,
                                        checkoutInput.userData.firstName,
                                        checkoutInput.userData.patronymic,
                                        checkoutInput.userData.lastName,
                                        checkoutInput.userData.phone.formatPhone(),
                                    )
                                ),
                                OrderPayment(
                                    OrderPayment.Certificate(
                                        certificate?.isApplied ?: false,
                                        certificate?.certNumber,
                                        certificate?.pinCode,
                                    ),
                                    OrderPayment.Loyalty(
                                        checkoutInput.saveCard,
                                        checkoutInput.bonusPoints?.toString(),
                                    ),
                                    checkoutInput.checkoutPaymentMethod.id.toIntOrNull().orZero()
                                ),
                                Analytics(
                                    Analytics.GoogleAnalytics(null)
                                ),
                                Recommendations()
                            )
                        )
                        .handleOrderErrors()
                )
            }
            is PaymentRequestTertiary -> apiRequestHelper(
                checkoutApi
                    .createOrderPickup(
                        checkoutInput.createPickupOrderBody(
                            basketId,
                            location,
                            preOrderProduct,
                        )
                    )
                    .handleOrderErrors()
            )
        }

        // The rocket flag is read inside the mapping, so its value when the response arrives, not
        // when createOrder was called, decides how the order is converted.
        return orderRequest.map { response -> response.data.toOrder(rocketFeatureFlag.isEnabled()) }
    }

    /**
     * Suspends on the rocket order request built from the pickup input with no preorder product,
     * and converts the created order with toOrder(true) whatever the feature flag says.
     */
    suspend fun createRocketOrder(
        basketId: String,
        checkoutInput: PaymentRequestTertiary,
        location: LocationDomain
    ) = checkoutApi
        .createRocketOrder(
            checkoutInput.createPickupOrderBody(
                basketId,
                location,
                null,
            )
        )
        .data
        .toOrder(true)

    /**
     * Suspends on the gift-certificate order request, sending total, count, nominal, phone, the
     * city and the given analytics client id, and converts the reply with toOrder using the
     * current rocket flag.
     */
    suspend fun createCertificateOrder(
        totalSumm: Int,
        count: Int,
        nominal: Int,
        phone: String?,
        location: LocationDomain,
        clientId: String
    ) = checkoutApi
        .createCertificateOrder(
            CreateCertificateOrderRequestBody(
                totalSumm,
                CreateCertificateOrderRequestBody.Analytics(
                    CreateCertificateOrderRequestBody.Analytics.GoogleAnalytics(clientId)
                ),
                phone,
                nominal,
                CreateCertificateOrderRequestBody.Location(
                    location.cityCode,
                    // Coordinates are sent only when both of them are known
                    location.latitude?.let { latitude ->
                        location.longitude?.let { longitude ->
                            CreateCertificateOrderRequestBody.Location.Coordinates(latitude, longitude)
                        }
                    }
                ),
                count,
            )
        )
        .data
        .toOrder(rocketFeatureFlag.isEnabled())

    //region HELPERS
    private fun getCheckoutFrom(basketId: String, preOrderProduct: PreorderProduct?): CheckoutFrom {
        // A preorder product takes precedence over the basket: when one is given the basket id is
        // ignored and the product id, quantity and applied coupon are sent instead.
        return if (preOrderProduct != null) {
            CheckoutFrom.Product(
                CheckoutFrom.Product.ProductPayload(
                    preOrderProduct.productId.toInt(),
                    preOrderProduct.quantity,
                    preOrderProduct.appliedCoupon
                )
            )
        } else {
            // With no preorder product the checkout runs on the whole basket, identified only by
            // its id.
            CheckoutFrom.Basket(
                CheckoutFrom.Basket.BasketPayload(basketId)
            )
        }
    }

    // Each logo URL is requested once; the target puts the loaded bitmap into the map
    fun loadDeliveryServiceLogo(
        map: HashMap<String, Bitmap?>,
        point: PointDomain
    ) {
        // Points without a delivery service or logo URL are skipped.
        val url = point.deliveryServiceInfo?.logoUrl
        // A URL already in the map, whether its bitmap has loaded or is still null, is not
        // requested again.
        if (url != null && map.containsKey(url).not()) {
            // The null entry marks the URL as in flight before Glide finishes, so a second point
            // with the same logo in the same reply does not start another load.
            map[url] = null
            // The context comes from the headers provider passed to the base repository.
            val context = appInfoProvider.context
            // Glide loads the bitmap asynchronously, so the map entry can still be null when the
            // converted points are returned.
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(CacheBitmapTarget(url, map))
        }
    }

    //endregion
}

/** The delivery groups of a tariffs response, each with its tariffs and their time intervals. */
@Suppress("UNCHECKED_CAST")
private fun deliveryGroupsOf(p1: Any?): Any? =
    (p1 as ApiResponse<List<DeliveryTariffGroupDto>>).data?.map {  v0 ->
        DeliveryGroupDomain(
            id = v0.id.orEmpty(),
            type = when (v0.id.orEmpty()) {
                "point" -> DeliveryType.PICKUP
                "courier" -> DeliveryType.COURIER
                "post" -> DeliveryType.MAIL
                else -> DeliveryType.UNKNOWN
            },
            tariffs = (v0.tariffs)?.map {  v1 ->
                DeliveryGroupTariff(
                    id = v1.id.orEmpty(),
                    code = v1.code.orEmpty(),
                    name = v1.name.orEmpty(),
                    cost = v1.cost?.toDoubleOrNull().orZero(),
                    date = v1.date,
                    availableDatesFrom = (v1.availableDates).orEmpty(),
                    availableIntervals = (v1.availableTimeIntervals)?.map {  v2 ->
                        AddressDetails(
                            dayId = v2.day.orZero(),
                            time = v2.interval.orEmpty(),
                            isDefault = v2.isDefault == true
                        )
                    }.orEmpty()
                )
            }.orEmpty()
        )
    }

/** The checkout summary of a summary response; null when the response has no data. */
private fun checkoutSummaryOf(p1: Any?): Any? {
    // The cast throws ClassCastException when the argument is not an ApiResponse; the data is read
    // as an untyped value.
    val summaryFlow = (p1 as ApiResponse<*>).data
    // A reply without data makes the whole conversion return null.
    val summaryFlow1 = summaryFlow as SummaryDto?
        ?: return null

    // Each amount is parsed from its text with NumberUtils.parseDouble; when the amount block or
    // the field is missing, orZero turns it into 0.0.
    val total = summaryFlow1.amount?.basketTotal?.let { NumberUtils.parseDouble(it) }.orZero()
    val discounted = summaryFlow1.amount?.basketDiscounted?.let { NumberUtils.parseDouble(it) }.orZero()

    val discountAmount = summaryFlow1.amount?.basketDiscountAmount?.let { NumberUtils.parseDouble(it) }
    val discountPercent = summaryFlow1.amount?.basketDiscountPercent?.let { NumberUtils.parseDouble(it) }

    // Delivery, amount left to pay and earned bonus follow the same rule, so for example a reply
    // without an amount block gives a summary whose five amounts are all 0.0.
    val delivery = summaryFlow1.amount?.delivery?.let { NumberUtils.parseDouble(it) }.orZero()
    val onlinePayment = summaryFlow1.amount?.paid?.let { NumberUtils.parseDouble(it) }
    val bonus = summaryFlow1.amount?.bonusPaid?.let { NumberUtils.parseDouble(it) }
    val certificate = summaryFlow1.amount?.certificatePaid?.let { NumberUtils.parseDouble(it) }
    val total1 = summaryFlow1.amount?.leftToPay?.let { NumberUtils.parseDouble(it) }.orZero()
    val bonusGain = summaryFlow1.amount?.earnedBonus?.let { NumberUtils.parseDouble(it) }.orZero()

    val discountEnable = summaryFlow1.discount?.forDeliveryWhenPayingOnline
    // Only basket total, discounted total, delivery, amount left to pay and earned bonus go into
    // the amounts of the result.
    val total2 = CheckoutSummary.SummaryAmounts(
        basketTotal = total,
        basketDiscounted = discounted,
        delivery = delivery,
        leftToPay = total1,
        earnedBonus = bonusGain
    )

    val total3 = summaryFlow1.dimensions

    // Dimensions are null when the reply has none; otherwise each side and the weight go through
    // intOrZero.
    val dimensions =
        if (total3 != null) {
            ParcelDimensions(
                weight = intOrZero(total3.weight),
                length = intOrZero(total3.length),
                width = intOrZero(total3.width),
                height = intOrZero(total3.height)
            )
        } else null

    // The loyalty balance is converted with doubleToIntOrZero, which is also given null when the
    // reply has no loyalty account.
    val discount1Int = summaryFlow1.loyaltyAccount?.balance.doubleToIntOrZero()
    val discount1Enable = summaryFlow1.loyaltyAccount?.isAvailable
    val checkoutLoyalty = SummaryLoyaltyAccount(discount1Int)
    val total4 = summaryFlow1.loyaltyForCheckout?.availableBonuses
    // The bonuses available for this checkout are converted the same way, including when
    // loyaltyForCheckout is absent.
    val bonus1Int = total4.doubleToIntOrZero()
    val fixPrice = SummaryBonuses(bonus1Int)

    // The result combines the amounts, the optional dimensions, the loyalty account value and the
    // available bonuses.
    return CheckoutSummary(total2, dimensions, checkoutLoyalty, fixPrice)
}

/** The payment methods of a payment-methods response. */
@Suppress("UNCHECKED_CAST")
private fun paymentMethodsOf(p1: Any?): Any? =
    ((p1 as ApiResponse<*>).data as List<PaymentMethodDto>?)?.let {
        // A reply without data gives null instead of a list; otherwise each DTO becomes one
        // PaymentMethodDomain in the same order.
        it.map { paymentMethodDto ->
            val content = paymentMethodDto.id ?: ""
            // The same id, empty when null, is used both as the method's content and as the key
            // for DeliveryMethod.fromId.
            val obj = paymentMethodDto.id ?: ""
            val fromId = DeliveryMethod.fromId(obj)
            PaymentMethodDomain(
                content,
                fromId,
            )
        }
    }

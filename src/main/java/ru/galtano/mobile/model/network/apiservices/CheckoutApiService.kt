/*
 * Declares the Retrofit checkout calls: payment methods, summaries, delivery tariffs, pickup
 * points, certificate checks, order creation and a QR-code payment request for an order. Payment
 * methods, summaries and orders each share one endpoint across delivery kinds, with a separate
 * method per body type, so each call is typed to its own request model. createRocketOrder,
 * createCertificateOrder and getSbpPaymentOrder are suspend functions: they return ApiResponse
 * directly, must be called from a coroutine and throw on HTTP errors. Every other call returns an
 * RxJava Single and emits those errors instead.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.checkout.certificate.CerificateDto
import ru.galtano.mobile.model.remoteDataModels.checkout.certificate.CertificateCheckAvailabilityRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.delivery.DeliveryTariffByGroupsRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.delivery.DeliveryTariffGroupDto
import ru.galtano.mobile.model.remoteDataModels.checkout.eps.CreateCertificateOrderRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.lastorder.LastOrderDto
import ru.galtano.mobile.model.remoteDataModels.checkout.lastorder.LastOrderRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.order.courier.CreateOrderCourierRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.order.mail.CreateOrderMailRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.order.pickup.CreateOrderPickupRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.PaymentMethodDto
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier.PaymentMethodsCourierRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail.PaymentMethodsMailRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup.PaymentMethodsPickupRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointDto
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.SummaryDto
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.courier.SummaryCourierRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty.SummaryEmptyRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.pickup.SummaryPickupRequestBody
import ru.galtano.mobile.model.remoteDataModels.orders.OrderDto
import ru.galtano.mobile.model.remoteDataModels.sbp.PaymentSbpOrderDto

interface CheckoutApiService {
    /**
     * The three payment-method calls differ only in body type: mail, courier or pickup.
     */
    @POST("v1/checkout/payment-methods/")
    fun getPaymentMethodsMail(
        @Body body: PaymentMethodsMailRequestBody,
    ): Single<ApiResponse<List<PaymentMethodDto>>>

    @POST("v1/checkout/payment-methods/")
    fun getPaymentMethodsCourier(
        @Body body: PaymentMethodsCourierRequestBody,
    ): Single<ApiResponse<List<PaymentMethodDto>>>

    @POST("v1/checkout/payment-methods/")
    fun getPaymentMethodsPickup(
        @Body body: PaymentMethodsPickupRequestBody,
    ): Single<ApiResponse<List<PaymentMethodDto>>>

    /**
     * Certificate availability uses its own endpoint, outside the checkout/ prefix.
     */
    @POST("v1/certificate-check-availability/")
    fun checkCertificateAvailability(
        @Body body: CertificateCheckAvailabilityRequestBody,
    ): Single<ApiResponse<CerificateDto>>

    @POST("v1/checkout/summary/")
    fun getCheckoutSummaryMail(
        @Body body: SummaryMailRequestBody,
    ): Single<ApiResponse<SummaryDto>>

    @POST("v1/checkout/summary/")
    fun getCheckoutSummaryCourier(
        @Body body: SummaryCourierRequestBody,
    ): Single<ApiResponse<SummaryDto>>

    @POST("v1/checkout/summary/")
    fun getCheckoutSummaryPickup(
        @Body body: SummaryPickupRequestBody,
    ): Single<ApiResponse<SummaryDto>>

    /**
     * The empty variant posts to the same summary path, with its own SummaryEmptyRequestBody type.
     */
    @POST("v1/checkout/summary/")
    fun getCheckoutSummaryEmpty(
        @Body body: SummaryEmptyRequestBody,
    ): Single<ApiResponse<SummaryDto>>

    /**
     * Returns a list of DeliveryTariffGroupDto for the posted body.
     */
    @POST("v1/checkout/delivery-tariff-by-groups/")
    fun getDeliveryTariffByGroups(
        @Body body: DeliveryTariffByGroupsRequestBody,
    ): Single<ApiResponse<List<DeliveryTariffGroupDto>>>

    /**
     * Unlike the summary and payment calls, points take an include query next to the body.
     */
    @POST("v1/checkout/points/")
    fun getCheckoutPoints(
        @Body body: PointsRequestBody,
        @Query("include") include: String,
    ): Single<ApiResponse<List<PointDto>>>

    @POST("v1/checkout/order/")
    fun createOrderPickup(
        @Body body: CreateOrderPickupRequestBody,
    ): Single<ApiResponse<OrderDto>>

    /**
     * Reuses the pickup order body, but posts it to rocket-order/ and suspends instead of
     * returning a Single.
     */
    @POST("v1/checkout/rocket-order/")
    suspend fun createRocketOrder(
        @Body body: CreateOrderPickupRequestBody,
    ): ApiResponse<OrderDto>

    /**
     * Certificate orders go to a sale path outside checkout/, with their own body type.
     */
    @POST("v1/sale/certificate/")
    suspend fun createCertificateOrder(
        @Body body: CreateCertificateOrderRequestBody,
    ): ApiResponse<OrderDto>

    @POST("v1/checkout/order/")
    fun createOrderMail(
        @Body body: CreateOrderMailRequestBody,
    ): Single<ApiResponse<OrderDto>>

    @POST("v1/checkout/order/")
    fun createOrderCourier(
        @Body body: CreateOrderCourierRequestBody,
    ): Single<ApiResponse<OrderDto>>

    /**
     * Returns LastOrderDto, a different type from the OrderDto that the order-creation calls
     * return.
     */
    @POST("v1/checkout/by-last-order/")
    fun getLastOrderCheckout(
        @Body body: LastOrderRequestBody,
        @Query("include") include: String,
    ): Single<ApiResponse<LastOrderDto>>

    @POST("v1/payment-sbp-qr-code-for-order/")
    suspend fun getSbpPaymentOrder(
        @Query("orderId") orderId: String,
    ): ApiResponse<PaymentSbpOrderDto>
}

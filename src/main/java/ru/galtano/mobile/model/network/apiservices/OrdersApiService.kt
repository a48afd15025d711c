/*
 * Fetches order lists and single orders, reads an order's reward and cancels orders, all with
 * suspend Retrofit calls. List and detail reads exist in v1 and v2 forms with identical
 * parameters, so moving a caller between versions only changes the path. The companion list names
 * the relations to load with an order. Every include parameter takes a single String, so callers
 * must combine these names into one value themselves.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.orders.OrderDto
import ru.galtano.mobile.model.remoteDataModels.orders.OrderRewardDto

interface OrdersApiService {

    companion object {
        // Related entities requested together with an order
        val includes: List<String> = listOf(
            "certificateReleaseIssue",
            "orderEshopCertificate",
            "orderLocation",
            "basket.basketItem.product",
            "cart.cartItem.product",
            "orderAvailableAction",
            "orderShipment",
            "orderPayment",
            "orderPropertyValue",
            "basket.basketItem.product.author",
            "basket.basketItem.product.productAddition",
            "orderShipment.deliveryTariff",
        )
    }

    /**
     * Paging is driven by page and per-page. The contains and just arguments are optional, and
     * Retrofit drops a query parameter whose value is null, so leaving them unset sends no such
     * filter.
     */
    @GET("v1/order/")
    suspend fun getOrdersList(
        @Query("include") include: String,
        @Query("contains") contains: String? = null,
        @Query("just") filter: String? = null,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
    ): ApiResponse<List<OrderDto>>

    @GET("v1/order/{id}/")
    suspend fun getOrder(
        @Path("id") id: String,
        @Query("include") include: String,
    ): ApiResponse<OrderDto>

    @GET("v2/order/{id}/")
    suspend fun getOrderV2(
        @Path("id") id: String,
        @Query("include") include: String,
    ): ApiResponse<OrderDto>

    @GET("v2/order/")
    suspend fun getOrdersListV2(
        @Query("include") include: String,
        @Query("contains") contains: String? = null,
        @Query("just") filter: String? = null,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
    ): ApiResponse<List<OrderDto>>

    /**
     * The result is declared nullable and is not wrapped in ApiResponse, unlike the other reads
     * here.
     */
    @GET("v1/pl/user/reward/order/{id}/")
    suspend fun getRewardForOrder(
        @Path("id") id: String,
    ): OrderRewardDto?

    @PUT("v1/sale/order/{id}/cancel/")
    suspend fun cancelOrder(@Path("id") id: String, @Query("reason") reason: String)
}

/*
 * Serves the data a product card needs: personal info, store availability and retail stats,
 * availability for a quantity, rating stats and delivery options. It also records a customer's
 * attraction to a product. Reads return RxJava Singles wrapped in ApiResponse, while the
 * attraction write is a suspend call, so callers work in both styles. The paths mix v1/products/
 * and v1/product/ prefixes and must be kept exactly as written.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.product.ProductAvailabilityDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductDeliveryInfoDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductPersonalDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductRatingStatsDto
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerProductAttractionRequestBody
import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductRetailStatDto
import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductStoreAvailabilityDto

interface ProductCardApiService {

    @GET("v1/products/{productId}/personal/")
    fun getProductPersonal(
        @Path("productId") id: String,
        @Query("priceWithDiscount") priceWithDiscount: Int,
        @Query("isRecommendation") isRecommendation: Int
    ): Single<ApiResponse<ProductPersonalDto>>

    /**
     * Both retail calls take a location id, so their results are scoped to that location; only the
     * availability call also takes an include list.
     */
    @GET("v1/products/{productId}/retail-availability/")
    fun getProductRetailAvailability(
        @Path("productId") id: String,
        @Query("location") locationId: String,
        @Query("include") include: String,
    ): Single<ApiResponse<List<ProductStoreAvailabilityDto>>>

    @GET("v1/products/{productId}/retail-stat/")
    fun getProductRetailStats(
        @Path("productId") id: String,
        @Query("location") locationId: String
    ): Single<ApiResponse<ProductRetailStatDto>>

    /**
     * Declares no return type, so the caller learns only success or a thrown error.
     */
    @POST("v1/customer-product-attraction/")
    suspend fun setCustomerProductAttraction(
        @Body requestBody: CustomerProductAttractionRequestBody
    )

    @GET("v1/product/{productId}/availability/")
    fun getProductAvailability(
        @Path("productId") id: String,
        @Query("quantity") quantity: Int,
        @Query("customerId") customerId: String,
    ): Single<ApiResponse<ProductAvailabilityDto>>

    @GET("v1/product/{productId}/rating-stats/")
    fun getProductRating(
        @Path("productId") id: String
    ): Single<ApiResponse<ProductRatingStatsDto>>

    /**
     * This is a POST whose inputs all travel as query parameters, and the Kotlin argument preorder
     * is sent under the paySystemId key.
     */
    @POST("v1/delivery-info/")
    fun getProductDeliveryInfo(
        @Query("productId") id: String,
        @Query("customerId") customerId: String,
        @Query("locationId") locationId: String,
        @Query("paySystemId") preorder: Int,
        @Query("include") include: String,
    ): Single<ApiResponse<List<ProductDeliveryInfoDto>>>
}

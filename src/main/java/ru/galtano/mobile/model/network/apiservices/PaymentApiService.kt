/*
 * Pays for orders and manages saved payment card tokens through RxJava Singles.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderByTokenRequestBody
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderDto
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderRequestBody
import ru.galtano.mobile.model.remoteDataModels.payment.PaymentTokenDto

interface PaymentApiService {

    /**
     * This call and payForOrderByToken post to the same pay path and differ only in their body
     * type, so only the serialized body distinguishes the two requests.
     */
    @POST("v1/sale/order/{orderId}/pay/")
    fun payForOrder(@Path("orderId") orderId: String, @Body request: PayForOrderRequestBody): Single<PayForOrderDto>

    @POST("v1/sale/order/{orderId}/pay/")
    fun payForOrderByToken(@Path("orderId") orderId: String, @Body request: PayForOrderByTokenRequestBody): Single<PayForOrderDto>

    @GET("v1/sale/order/payment/token/")
    fun getSavedCardTokens(): Single<ApiResponse<List<PaymentTokenDto>>>

    /**
     * Removes a saved card by the id passed in the path; the Single carries no data, only
     * completion or an error.
     */
    @DELETE("v1/sale/order/payment/token/{id}/")
    fun deleteSavedCard(@Path("id") id: String): Single<Unit>
}

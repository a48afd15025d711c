/*
 * Declares two RxJava Retrofit calls: creating a customer from a request body, and creating a
 * basket for a customer.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.basket.CustomerDto
import ru.galtano.mobile.model.remoteDataModels.basket.CustomerRequestBody

interface CreateBasketApiService {
    @POST("v1/customers/")
    fun createCustomer(
        @Body body: CustomerRequestBody,
    ): Single<ApiResponse<CustomerDto>>

    /**
     * The customer is named only by the customerId query, and this POST carries an empty body.
     */
    @POST("v1/baskets/")
    fun createBasket(
        @Query("customerId") customerId: String,
    ): Single<ApiResponse<BasketDto>>
}

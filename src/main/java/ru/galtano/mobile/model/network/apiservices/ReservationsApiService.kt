/*
 * Creates, lists, reads and cancels reserved orders through RxJava Singles. Reservation ids are
 * Ints here, while the other services in this package take String ids, so values must be converted
 * before these calls.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.reservation.CreateReservationRequestBody
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto

interface ReservationsApiService {
    @POST("v1/reserved-orders/")
    fun createReservation(
        @Body body: CreateReservationRequestBody
    ): Single<ApiResponse<ReservedOrderDto>>

    @GET("v1/reserved-orders/")
    fun getReservationsList(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("status") status: String,
        @Query("sort") sort: String,
        @Query("include") include: String,
    ): Single<ApiResponse<List<ReservedOrderDto>>>

    @GET("v1/reserved-orders/{id}/")
    fun getReservedOrder(
        @Path("id") id: Int,
        @Query("include") include: String,
    ): Single<ApiResponse<ReservedOrderDto>>

    /**
     * Cancelling is a POST with no body, and the Single yields only completion or an error.
     */
    @POST("v1/reserved-orders/{id}/cancel/")
    fun cancelReservation(
        @Path("id") id: Int,
    ): Single<Unit>
}

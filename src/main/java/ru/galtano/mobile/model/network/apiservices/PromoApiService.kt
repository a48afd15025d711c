/*
 * Fetches promotional sale pages as a paged list or one by id, both via suspend calls wrapped in
 * ApiResponse; the activeDate flag is sent as the text true or false.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.promo.PromoDto

interface PromoApiService {
    @GET("v1/page-sale/")
    suspend fun getPromoSaleList(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("activeDate") isActiveDate: Boolean,
    ): ApiResponse<List<PromoDto>>

    @GET("v1/page-sale/{id}/")
    suspend fun getPromoSaleById(
        @Path("id") id: String
    ): ApiResponse<PromoDto>
}

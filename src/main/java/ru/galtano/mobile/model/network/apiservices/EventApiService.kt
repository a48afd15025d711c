/*
 * Declares two suspend Retrofit reads: events filtered by type, and one event by its code.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.event.EventDto

interface EventApiService {
    @GET("v1/meetings/")
    suspend fun getEventList(
        @Query("type") type: String,
    ): ApiResponse<List<EventDto>>

    /**
     * customerCityId is nullable; when it is null, Retrofit leaves the parameter out of the URL
     * entirely.
     */
    @GET("v1/meetings/{code}/")
    suspend fun getEvent(
        @Path("code") code: String,
        @Query("customerCityId") customerCityId: Int?,
        @Query("include") include: String,
    ): ApiResponse<EventDto>
}

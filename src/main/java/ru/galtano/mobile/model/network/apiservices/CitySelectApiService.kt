/*
 * Declares two RxJava Retrofit reads for city selection: popular locations, with an include query,
 * and a free-text location search.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.city.LocationDto
import ru.galtano.mobile.model.remoteDataModels.city.PopularLocationDto

interface CitySelectApiService {
    @GET("v1/popular-location/")
    fun getPopularCities(
        @Query("include") include: String,
    ): Single<ApiResponse<List<PopularLocationDto>>>

    /**
     * Retrofit URL-encodes query, so spaces and non-Latin letters need no escaping by the caller.
     */
    @GET("v1/locations/")
    fun searchCities(
        @Query("query") query: String,
    ): Single<ApiResponse<List<LocationDto>>>
}

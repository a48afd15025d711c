/*
 * Declares one RxJava Retrofit read of catalog facet filters, driven by five string query values.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.filters.FilterDto

interface FiltersApiService {
    /**
     * The query argument is sent under the name match, not query, and all five values are non-null
     * Strings.
     */
    @GET("v1/internal/catalog/facet/")
    fun getFilters(
        @Query("pageType") pageType: String,
        @Query("filter") filter: String,
        @Query("filterPreset") filterPreset: String,
        @Query("objectId") objectId: String,
        @Query("match") query: String,
    ): Single<ApiResponse<List<FilterDto>>>
}

/*
 * Declares Retrofit suspend calls that fetch suggestion lists for authors, publishing houses and
 * series, each matched against a typed query. None of the three `@GET` annotations carries a path,
 * so every caller supplies the endpoint through the url argument. The query shape is the same
 * across all three; only the element type of the returned list differs.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import ru.galtano.mobile.model.remoteDataModels.matchFilter.AuthorSuggestion
import ru.galtano.mobile.model.remoteDataModels.matchFilter.PublishingHouseSuggestion
import ru.galtano.mobile.model.remoteDataModels.matchFilter.SeriesSuggestion

interface MatchFilterApiService {
    @GET
    suspend fun getAuthorSuggestion(
        @Url url: String,
        @Query("match") query: String,
        @Query("filter") filter: String,
        @Query("filterPreset") filterPreset: String,
        @Query("include") include: String,
    ): ApiResponse<List<AuthorSuggestion>>

    @GET
    suspend fun getPublishingHouseSuggestion(
        @Url url: String,
        @Query("match") query: String,
        @Query("filter") filter: String,
        @Query("filterPreset") filterPreset: String,
        @Query("include") include: String,
    ): ApiResponse<List<PublishingHouseSuggestion>>

    @GET
    suspend fun getSeriesSuggestion(
        @Url url: String,
        @Query("match") query: String,
        @Query("filter") filter: String,
        @Query("filterPreset") filterPreset: String,
        @Query("include") include: String,
    ): ApiResponse<List<SeriesSuggestion>>
}

/*
 * Declares the Retrofit search endpoints: a paged product search, the list of popular phrases, and
 * suggestions for a typed phrase. Each call returns an RxJava Single, so the request runs on
 * subscription and emits one wrapped response or an error.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.search.PopularPhraseDto
import ru.galtano.mobile.model.remoteDataModels.search.SearchResultDto
import ru.galtano.mobile.model.remoteDataModels.search.SearchSuggestionDto

internal interface SearchApiService {
    /**
     * The query text is sent as the match parameter, and page and per-page select the slice. The
     * filter, preset and include strings are sent verbatim.
     */
    @GET("v1/internal/search/")
    fun getSearchProducts(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("match") query: String,
        @Query("filter") filter: String,
        @Query("filterPreset") filterPreset: String,
        @Query("sortPreset") sortPreset: String,
        @Query("include") include: String
    ): Single<ApiResponse<SearchResultDto>>

    @GET("v1/catalog/search/popular-phrase/")
    fun getPopularPhrases(): Single<ApiResponse<List<PopularPhraseDto>>>

    /**
     * Three separate limits cap how many phrases, products and sections the reply holds.
     */
    @GET("v1/search/search-phrase-suggests/")
    fun getSearchSuggestions(
        @Query("phrase") phrase: String,
        @Query("limitSuggest") limitSuggest: Int,
        @Query("limitProduct") limitProduct: Int,
        @Query("limitSection") limitSection: Int,
        @Query("include") include: String
    ): Single<ApiResponse<SearchSuggestionDto>>
}

/*
 * Declares Retrofit lookups of an author, a brand page and a series by identifier. Each passes the
 * include string through unchanged and returns a Single of the wrapped model.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.brand.BrandDto
import ru.galtano.mobile.model.remoteDataModels.product.Author
import ru.galtano.mobile.model.remoteDataModels.product.Series

interface ProductAdditionalInfoApiService {
    @GET("v1/internal/author/{authorId}/")
    fun getAuthorInfo(
        @Path("authorId") authorId: String,
        @Query("include") include: String
    ): Single<ApiResponse<Author>>

    /**
     * The brand is addressed by its code rather than a numeric id, and Retrofit URL-encodes that
     * code into the path.
     */
    @GET("v1/brand-page/{brandCode}/")
    fun getBrandInfo(
        @Path("brandCode") brandCode: String,
        @Query("include") include: String
    ): Single<ApiResponse<BrandDto>>

    @GET("v1/series/{seriesId}/")
    fun getSeriesInfo(
        @Path("seriesId") seriesId: String,
        @Query("include") include: String
    ): Single<ApiResponse<Series>>
}

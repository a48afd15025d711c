/*
 * Lists products for catalogue, highlight, recommendation and reading-library screens through
 * RxJava Singles wrapped in ApiResponse. The first two calls share paging, filter, sort and match
 * parameters. They default to 30 items per page with a fixed set of included relations, so callers
 * may pass only the page.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.library.ReadedItemDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

interface ProductsApiService {

    /**
     * Retrofit omits null query values, so the null defaults send nothing. Here, though, filter
     * defaults to an empty string and is still sent, while the highlighted call defaults it to
     * null. The highlighted call's default include also leaves out attendedForeignAgents.
     */
    @GET("v1/products/")
    fun getProducts(
        @Query("page") page: Int,
        @Query("per-page") productsByPage: Int? = 30,
        @Query("filter") filter: String? = "",
        @Query("filterPreset") filterPreset: String? = null,
        @Query("sortPreset") sortPreset: String? = null,
        @Query("match") query: String? = null,
        @Query("include") include: String? = "author,category,publishingHouse,ratingStats,customerProductAttraction,attendedForeignAgents,productAddition",
    ): Single<ApiResponse<List<ProductDto>>>

    @GET("v1/highlight/{id}/product/")
    fun getHighlightedProducts(
        @Path("id") highlightId: String,
        @Query("page") page: Int,
        @Query("per-page") productsByPage: Int? = 30,
        @Query("filter") filter: String? = null,
        @Query("filterPreset") filterPreset: String? = null,
        @Query("sortPreset") sortPreset: String? = null,
        @Query("match") query: String? = null,
        @Query("include") include: String? = "author,category,publishingHouse,ratingStats,customerProductAttraction,productAddition",
    ): Single<ApiResponse<List<ProductDto>>>

    /**
     * Unlike the other calls here, every argument is required and no page is sent.
     */
    @GET("v1/reco-product/recommendation/")
    fun getRecommendationProducts(
        @Query("recoType") recoType: String,
        @Query("per-page") perPage: Int,
        @Query("filter") filter: String,
        @Query("filterPreset") filterPreset: String,
        @Query("sortPreset") sortPreset: String,
        @Query("include") include: String,
    ): Single<ApiResponse<List<ProductDto>>>

    /**
     * Returns ReadedItemDto entries rather than ProductDto; any null argument is omitted from the
     * query.
     */
    @GET("v1/user-library/readed/")
    fun getLibraryProducts(
        @Query("page") page: Int,
        @Query("per-page") productsByPage: Int?,
        @Query("opinionOfReaded") opinion: String?,
        @Query("include") include: String?,
    ): Single<ApiResponse<List<ReadedItemDto>>>

}

/*
 * Loads page-constructor and page-selection content. It covers a paged list of page content
 * filtered by type and ordered by sort, a single selection with its included relations, and the
 * products of a selection or of one constructor block. All calls are suspend functions returning
 * ApiResponse wrappers, and both product lists use the ProductDto model.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.pageSelection.PageContentDto
import ru.galtano.mobile.model.remoteDataModels.pageSelection.PageSelectionDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

interface PageSelectionApiService {

    @GET("v1/page-constructor/{id}/block/{blockId}/product/")
    suspend fun getConstructorBlockProducts(
        @Path("id") constructorId: String,
        @Path("blockId") blockId: String,
        @Query("include") include: String
    ): ApiResponse<List<ProductDto>>

    /**
     * A null showOnMainOnly is left out of the query entirely, since Retrofit skips null query
     * values.
     */
    @GET("v1/page-content/")
    suspend fun getPageSelections(
        @Query("type") type: String,
        @Query("showOnMainOnly") showOnMainOnly: Boolean?,
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
    ): ApiResponse<List<PageContentDto>>

    @GET("v1/page-selection/{id}/")
    suspend fun getPageSelection(
        @Path("id") id: String,
        @Query("include") include: String
    ): ApiResponse<PageSelectionDto>

    @GET("v1/page-selection/{id}/product/")
    suspend fun getPageSelectionProducts(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("include") include: String
    ): ApiResponse<List<ProductDto>>
}

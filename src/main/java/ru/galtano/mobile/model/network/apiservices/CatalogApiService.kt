/*
 * Declares the Retrofit endpoints for the catalog: the full category tree, the child categories of
 * a category, and one category's details. Each returns an RxJava Single that emits one wrapped
 * response or an error.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.catalog.CatalogCategoriesTreeDto
import ru.galtano.mobile.model.remoteDataModels.catalog.CatalogCategoryDto

internal interface CatalogApiService {

    @GET("v1/catalog-menu/")
    fun getCatalogFullTree(): Single<ApiResponse<List<CatalogCategoriesTreeDto>>>

    @GET("v1/internal/catalog/category/")
    fun getCatalogSubCategories(
        @Query("id") categoryId: Int?
    ): Single<ApiResponse<List<CatalogCategoryDto>>>

    @GET("v1/internal/catalog/category/{categoryId}/")
    fun getCatalogCategoryInfo(
        @Path("categoryId") categoryId: Int
    ): Single<ApiResponse<CatalogCategoryDto>>
}

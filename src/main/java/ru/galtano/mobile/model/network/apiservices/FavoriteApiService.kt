/*
 * Declares RxJava Retrofit calls to page through, add and remove wishlist products, identified by
 * Int product ids.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.favorite.FavoriteProductDto

interface FavoriteApiService {
    /**
     * Paging goes through the query, e.g. page=2 with productsByPage=20 sends page=2&per-page=20.
     */
    @GET("v1/wishlist/")
    fun getFavoriteProducts(
        @Query("page") page: Int,
        @Query("per-page") productsByPage: Int,
        @Query("include") include: String,
    ): Single<ApiResponse<List<FavoriteProductDto>>>

    /**
     * Adding passes the id as a query value, while deleting puts it in the path; both return
     * Single<Unit>.
     */
    @POST("v1/wishlist/")
    fun addFavoriteProduct(
        @Query("productId") productId: Int,
    ): Single<Unit>

    @DELETE("v1/wishlist/{productId}/")
    fun deleteFavoriteProduct(
        @Path("productId") productId: Int,
    ): Single<Unit>
}

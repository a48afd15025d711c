/*
 * Declares the Retrofit calls on one server-side basket, addressed by the basketId segment in
 * every path. Every call, reads and changes alike, returns ApiResponse<BasketDto>, so each change
 * yields a basket in its response. Only getBasket, addPromoCode and syncBasket pass an include
 * query.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.basket.AddBasketPromoCodeRequestBody
import ru.galtano.mobile.model.remoteDataModels.basket.AddToBasketManyItemsRequestBody
import ru.galtano.mobile.model.remoteDataModels.basket.AddToBasketRequestBody
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.basket.SetBasketProductsCheckmarksRequestBody
import ru.galtano.mobile.model.remoteDataModels.basket.UpdateBasketItemRequestBody

interface BasketApiService {
    @GET("v1/baskets/{basketId}/")
    fun getBasket(
        @Path("basketId") basketId: String,
        @Query("mode") mode: String,
        @Query("include") include: String,
    ): Single<ApiResponse<BasketDto>>

    /**
     * The two addToBasket overloads differ only by body type: a single item goes to item/, many
     * items to items/, and Kotlin picks the overload from the argument's type.
     */
    @POST("v1/baskets/{basketId}/item/")
    fun addToBasket(
        @Path("basketId") basketId: String,
        @Body addToBasketRequestBody: AddToBasketRequestBody,
    ): Single<ApiResponse<BasketDto>>

    @POST("v1/baskets/{basketId}/items/")
    fun addToBasket(
        @Path("basketId") basketId: String,
        @Body addToBasketManyItemsRequestBody: AddToBasketManyItemsRequestBody,
    ): Single<ApiResponse<BasketDto>>

    /**
     * basketPos fills the {itemId} segment; Retrofit URL-encodes both path values.
     */
    @PUT("v1/baskets/{basketId}/item/{itemId}/")
    fun updateProduct(
        @Path("basketId") basketId: String,
        @Path("itemId") basketPos: String,
        @Body updateBasketItemRequestBody: UpdateBasketItemRequestBody,
    ): Single<ApiResponse<BasketDto>>

    @POST("v1/baskets/{basketId}/promo-code/")
    fun addPromoCode(
        @Path("basketId") basketId: String,
        @Body addBasketPromoCodeRequestBody: AddBasketPromoCodeRequestBody,
        @Query("include") include: String,
    ): Single<ApiResponse<BasketDto>>

    /**
     * This DELETE declares no body, so the promo code to remove goes in the query string.
     */
    @DELETE("v1/baskets/{basketId}/promo-code/")
    fun deletePromoCode(
        @Path("basketId") basketId: String,
        @Query("promoCode") promoCode: String,
    ): Single<ApiResponse<BasketDto>>

    /**
     * No body is declared; mode, giftStrategy and include go in the query, and Retrofit sends an
     * empty POST body.
     */
    @POST("v1/baskets/{basketId}/sync/")
    fun syncBasket(
        @Path("basketId") basketId: String,
        @Query("mode") mode: String,
        @Query("giftStrategy") giftStrategy: String,
        @Query("include") include: String,
    ): Single<ApiResponse<BasketDto>>

    @PUT("v1/baskets/{basketId}/toggle-items/")
    fun setProductsCheckmarks(
        @Path("basketId") basketId: String,
        @Body requestBody: SetBasketProductsCheckmarksRequestBody,
    ): Single<ApiResponse<BasketDto>>

    @DELETE("v1/baskets/{basketId}/item/{itemId}/")
    fun deleteProduct(
        @Path("basketId") basketId: String,
        @Path("itemId") basketPosID: String,
    ): Single<ApiResponse<BasketDto>>

    /**
     * Retrofit adds one ids[] parameter per list element, e.g. ["a","b"] gives two ids[] values;
     * an empty list adds none.
     */
    @DELETE("v1/baskets/{basketId}/items/")
    fun deleteProducts(
        @Path("basketId") basketId: String,
        @Query("ids[]") basketPosIDs: List<String>,
    ): Single<ApiResponse<BasketDto>>
}

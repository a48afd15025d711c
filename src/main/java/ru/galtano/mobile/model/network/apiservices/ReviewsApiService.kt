/*
 * Reads and writes product reviews: the user's own reviews, a product's paged reviews, review
 * photos, voting and sending a review, plus a multipart file upload. Reads and voting return
 * RxJava Singles, while sending, uploading and photo loading are suspend calls, so changes must
 * respect each style. getProductReviews and getSelfReview hit the same path and are told apart by
 * the self flag and the missing paging.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.product.ProductReviewDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductReviewPhotoDto
import ru.galtano.mobile.model.remoteDataModels.reviews.ReviewVoteDto
import ru.galtano.mobile.model.remoteDataModels.reviews.SendReviewRequestBody
import ru.galtano.mobile.model.remoteDataModels.reviews.UploadedFileDto

interface ReviewsApiService {
    /**
     * Filters the list by status, entity and a numeric user id, paging with per-page and page.
     */
    @GET("v1/reviews/")
    fun getSelfReviews(
        @Query("per-page") perPage: Int,
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("entity") entity: String,
        @Query("userId") userId: Int,
        @Query("include") include: String,
    ): Single<ApiResponse<List<ProductReviewDto>>>

    @GET("v1/product/{productId}/review/")
    fun getProductReviews(
        @Path("productId") id: String,
        @Query("per-page") perPage: Int,
        @Query("page") page: Int,
        @Query("sorting") sorting: String,
        @Query("include") include: String,
    ): Single<ApiResponse<List<ProductReviewDto>>>

    @GET("v1/product/{productId}/review/")
    fun getSelfReview(
        @Path("productId") id: String,
        @Query("sorting") sorting: String,
        @Query("self") self: Boolean,
        @Query("include") include: String,
    ): Single<ApiResponse<List<ProductReviewDto>>>

    @POST("v1/review/")
    suspend fun sendReviewForProduct(
        @Body body: SendReviewRequestBody
    ): ApiResponse<Void>

    @Multipart
    @POST("v1/file/")
    suspend fun uploadFile(@Part file: MultipartBody.Part): UploadedFileDto

    @POST("v1/review/{reviewId}/vote/")
    fun voteForReview(
        @Path("reviewId") id: String,
        @Query("mode") mode: String,
    ): Single<ApiResponse<ReviewVoteDto>>


    @GET("v1/product/{productId}/review-photo/")
    suspend fun getReviewPhotos(
        @Path("productId") productId: String
    ): ApiResponse<List<ProductReviewPhotoDto>>
}

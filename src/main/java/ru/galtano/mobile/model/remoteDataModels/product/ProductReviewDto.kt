/*
 * Models one product review read from JSON through Moshi adapters: text, rating, like and dislike
 * counts, photos and author, plus the current customer's review state and the related product.
 * Every property is nullable with a null default, so a missing key leaves that property null.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as ApiEntity
import app.core2.MoscowDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ApiEntity(type = "productReview")
@JsonClass(generateAdapter = true)
class ProductReviewDto(
    val id: String? = null,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "createdAt")
    val createdAt: MoscowDate? = null,
    @Json(name = "dislikeCount")
    val dislikeCount: Int? = null,
    @Json(name = "imagesList")
    val imagesList: List<Images>? = null,
    @Json(name = "likeCount")
    val likeCount: Int? = null,
    @Json(name = "rate")
    val rate: Int? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "user")
    val user: User? = null,

    val reviewState: ReviewCustomerState? = null,
    val product: ProductDto? = null
) {

    /**
     * Author of the review, with id and name parts only; its adapter skips any other keys in the
     * object.
     */
    @JsonClass(generateAdapter = true)
    class User(
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "lastName")
        val lastName: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "secondName")
        val secondName: String? = null
    )

    @JsonClass(generateAdapter = true)
    class Images(
        @Json(name = "id")
        val  id: Int? = null,
        @Json(name = "src")
        val src: String? = null
    )

    /**
     * Unlike User and Images, this type has its own ApiEntity type and keeps the customer's vote
     * as a raw string.
     */
    @ApiEntity(type = "productReviewCurrentCustomerStats")
    @JsonClass(generateAdapter = true)
    class ReviewCustomerState(
        val id: String? = null,
        @Json(name = "vote") val vote: String? = null,
    )
}

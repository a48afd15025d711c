/*
 * Response model tagged with the JSON:API type "reviewVote" through the DtoType annotation; every
 * field is nullable and defaults to null.
 */
package ru.galtano.mobile.model.remoteDataModels.reviews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as TypeLabel

@TypeLabel(type = "reviewVote")
@JsonClass(generateAdapter = true)
class ReviewVoteDto(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "dislikeCount")
    val dislikeCount: Int? = null,
    @Json(name = "likeCount")
    val likeCount: Int? = null,
)

/*
 * Holds a publishing house resource tagged with resource type "publishingHouse"; every field is
 * nullable and has no default, so the constructor is always called with all four values.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ResourceType

@JsonClass(generateAdapter = true)
@ResourceType(type = "publishingHouse")
data class PublishingHouse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "xmlId") val xmlId: String?,
)

/*
 * Maps a JSON:API orderLocation resource to its id, location code and full name; any key left out
 * of the JSON yields null.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiType

@JsonApiType(type = "orderLocation")
@JsonClass(generateAdapter = true)
class OrderLocationDto(
    val id: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "fullName")
    val fullName: String? = null,

)

/*
 * Maps a JSON:API resource of type orderAvailableAction to an id and a code, each null when
 * absent.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiType

@JsonApiType(type = "orderAvailableAction")
@JsonClass(generateAdapter = true)
class OrderAvailableActionDto(

    @Json(name = "id")
    val id: String? = null,
    @Json(name = "code")
    val code: String? = null,
)

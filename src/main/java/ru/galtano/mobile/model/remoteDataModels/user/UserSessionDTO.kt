/*
 * Holds a "userSession" JSON:API resource whose only payload is the nested user, which may be
 * null.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiResource

@JsonApiResource(type = "userSession")
@JsonClass(generateAdapter = true)
data class UserSessionDTO(
    val jsonApiType: String?,
    val user: UserInfoDTO?
)

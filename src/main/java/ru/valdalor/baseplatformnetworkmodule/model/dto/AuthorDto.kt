/*
 * Moshi data classes for an author payload: an optional author object with a nullable flag and
 * nullable name and url fields.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorDto(
    @Json(name = "author")
    val author: AuthorInfoDto?
) {
    /**
     * Every field is nullable, so absent or null keys decode to null instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class AuthorInfoDto(
        @Json(name = "isForeignAgent")
        val isForeignAgent: Boolean?,
        @Json(name = "attendedForeignAgentsText")
        val attendedForeignAgentsText: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "secondName")
        val secondName: String?,
        @Json(name = "surname")
        val surname: String?,
        @Json(name = "url")
        val url: String?
    )
}

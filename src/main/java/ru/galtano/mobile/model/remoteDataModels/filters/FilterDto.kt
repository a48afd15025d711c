/*
 * Models a remote item of type "facet". It has a required name, type and values list, and an
 * optional id and settings, with settings defaulting to null.
 */
package ru.galtano.mobile.model.remoteDataModels.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ItemType

@JsonClass(generateAdapter = true)
@ItemType(type = "facet")
data class FilterDto(
    val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "settings") val settings: FilterSettingsDto? = null,
    @Json(name = "values") val values: List<FilterValueDto>
)

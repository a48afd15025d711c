/*
 * Describes a popularLocation entry with an id, a first letter and a "level" value, plus a
 * relationship field that holds the full LocationDto.
 */
package ru.galtano.mobile.model.remoteDataModels.city

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ClassType
import jsonapi.FieldKind.Attribute
import jsonapi.FieldKind.Relationship
import jsonapi.FieldType

/**
 * The JSON key "level" fills the property named type, so the two names differ.
 */
@JsonClass(generateAdapter = true)
@ClassType(type = "popularLocation")
data class PopularLocationDto(
    @FieldType(Attribute)
    val id: String? = null,
    @Json(name = "level")
    val type: String? = null,
    @Json(name = "firstLetter")
    val firstLetter: String? = null,
    @FieldType(Relationship)
    val location: LocationDto? = null,
)

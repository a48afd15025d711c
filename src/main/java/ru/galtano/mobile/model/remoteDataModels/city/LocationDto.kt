/*
 * Describes one location record read from JSON: city, region and country names and codes,
 * coordinates as strings and an integer eshopId. The jsonapi annotations give it resource type
 * "location" and mark id as an attribute, while Moshi maps the other keys by name.
 */
package ru.galtano.mobile.model.remoteDataModels.city

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ClassType
import jsonapi.FieldKind.Attribute
import jsonapi.FieldType

/**
 * Every property defaults to null, so a key missing from the payload decodes to null rather than
 * failing, and callers must check a value before using it.
 */
@JsonClass(generateAdapter = true)
@ClassType(type = "location")
data class LocationDto(
    @FieldType(Attribute)
    val id: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "fullWithType")
    val fullWithType: String? = null,
    @Json(name = "latitude")
    val latitude: String? = null,
    @Json(name = "longitude")
    val longitude: String? = null,
    @Json(name = "cityName")
    val cityName: String? = null,
    @Json(name = "cityNameWithType")
    val cityNameWithType: String? = null,
    @Json(name = "cityCode")
    val cityCode: String? = null,
    @Json(name = "regionName")
    val regionName: String? = null,
    @Json(name = "regionNameWithType")
    val regionNameWithType: String? = null,
    @Json(name = "regionCode")
    val regionCode: String? = null,
    @Json(name = "countryName")
    val countryName: String? = null,
    @Json(name = "countryCode")
    val countryCode: String? = null,
    @Json(name = "countryIsoCode")
    val countryIsoCode: String? = null,
    @Json(name = "eshopId")
    val eShopId: Int? = null,
)

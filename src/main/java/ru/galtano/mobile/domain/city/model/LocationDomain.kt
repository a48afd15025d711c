/*
 * Describes a resolved location from city up to country, with optional region and coordinate
 * strings, and is serialized by the generated Moshi adapter.
 */
package ru.galtano.mobile.domain.city.model

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class LocationDomain(
    val nonGuaranteePlatformId: Int? = null,
    val type: LocationType,
    val fullWithType: String,
    val latitude: String? = null,
    val longitude: String? = null,
    val cityName: String,
    val cityNameWithType: String,
    val cityCode: String,
    val regionName: String? = null,
    val regionNameWithType: String? = null,
    val regionCode: String? = null,
    val countryName: String,
    val countryCode: String,
    val countryIsoCode: String,
) {
    /**
     * Computed in the class body, so it is not a constructor parameter and is left out of equals,
     * copy and the JSON adapter. Any code other than exactly "RU" counts as foreign.
     */
    val isForeign: Boolean = countryIsoCode != "RU"
}

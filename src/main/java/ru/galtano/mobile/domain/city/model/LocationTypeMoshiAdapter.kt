/*
 * Converts LocationType to and from its JSON string for Moshi.
 */
package ru.galtano.mobile.domain.city.model

import com.squareup.moshi.FromJson as FromJsonMarker
import com.squareup.moshi.ToJson as TextFieldContent

class LocationTypeMoshiAdapter {
    @FromJsonMarker
    fun fromJson(value: String?): LocationType {
        // A null or unrecognised string becomes UNKNOWN instead of failing, so the original text
        // is lost and toJson later writes UNKNOWN's own jsonValue.
        return LocationType.BY_VALUE[value] ?: LocationType.UNKNOWN
    }

    @TextFieldContent
    fun toJson(type: LocationType): String {
        return type.jsonValue
    }
}

package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * One value of a catalogue list facet. active and checked are 1 for true. The shop fields
 * (id, address, iconPin, latitude, longitude, providerPickpointId) are set only for the
 * customer's-city shops facet. Read by PlatformFilterBoolValueDtoJsonAdapter.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class PlatformFilterBoolValueDto(
    @JsonNameAnnotation(name = "title") val title: String? = null,
    @JsonNameAnnotation(name = "active") val active: Int? = null,
    @JsonNameAnnotation(name = "checked") val checked: Int? = null,
    @JsonNameAnnotation(name = "count") val count: Int? = null,
    @JsonNameAnnotation(name = "slug") val slug: String? = null,
    @JsonNameAnnotation(name = "value") val value: Long? = null,
    @JsonNameAnnotation(name = "id") val shopId: Int? = null,
    @JsonNameAnnotation(name = "address") val shopAddress: String? = null,
    @JsonNameAnnotation(name = "iconPin") val iconPin: String? = null,
    @JsonNameAnnotation(name = "latitude") val lat: String? = null,
    @JsonNameAnnotation(name = "longitude") val long: String? = null,
    @JsonNameAnnotation(name = "providerPickpointId") val providerPickpointId: Int? = null,
)

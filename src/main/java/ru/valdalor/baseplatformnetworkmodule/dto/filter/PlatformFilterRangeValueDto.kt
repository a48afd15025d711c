/*
 * Holds a numeric range filter, with the available bounds and the applied bounds read from
 * minValue, maxValue, appliedMinValue and appliedMaxValue.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Every property defaults to null, which is what a missing key ends up as.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class PlatformFilterRangeValueDto(
    @JsonNameAnnotation(name = "minValue") val min: Int? = null,
    @JsonNameAnnotation(name = "maxValue") val max: Int? = null,
    @JsonNameAnnotation(name = "appliedMinValue") val currentMin: Int? = null,
    @JsonNameAnnotation(name = "appliedMaxValue") val currentMax: Int? = null
)

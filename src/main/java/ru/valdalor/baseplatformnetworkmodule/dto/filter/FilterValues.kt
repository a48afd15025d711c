package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * The values of a catalogue facet (PlatformFilterCatalogDTO.values), told apart by "valueType"
 * (FilterValuesAdapterFactory.catalogFactory): a list of values, or one range.
 */
sealed class FilterValues {

    @GenerateAdapterAnnotation(generateAdapter = true)
    data class FilterBoolValues(
        @JsonNameAnnotation(name = "values") val values: List<PlatformFilterBoolValueDto>?,
    ) : FilterValues()

    @GenerateAdapterAnnotation(generateAdapter = true)
    data class FilterRangeValue(
        @JsonNameAnnotation(name = "value") val value: PlatformFilterRangeValueDto?,
    ) : FilterValues()
}

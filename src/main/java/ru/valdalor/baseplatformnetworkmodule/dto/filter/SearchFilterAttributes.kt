/*
 * Models a search filter's attribute block as a sealed hierarchy with six subclasses: categories,
 * listValues, suggestionListValues, bool, range and customerCityShops. Each subclass passes its
 * own filter type literal to the base constructor. Each subclass is a data class marked for a
 * generated Moshi adapter, such as SearchFilterAttributes_BoolJsonAdapter, which reads and writes
 * only that subclass's constructor fields. Only MatchWithSuggest forwards a real suggestion
 * placeholder; the other five pass null.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * filterType is not a subclass constructor parameter, so the Bool, Categories and CityShops
 * adapters never read or write it. It only holds the literal each subclass hands up.
 */
sealed class SearchFilterAttributes(
    @JsonNameAnnotation(name = "type") val filterType: String,
    @JsonNameAnnotation(name = "title") open val title: String?,
    @JsonNameAnnotation(name = "suggestionPlaceholder") open val suggestionPlaceholder: String?
) {

    /**
     * Categories, Match and Bool have the same two fields and differ only in the type string, so
     * for example a Categories instance reports filterType "categories".
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class Categories(
        @JsonNameAnnotation(name = "title") override val title: String?,
        @JsonNameAnnotation(name = "values") val values: List<SearchFilterBoolValueDto>?
    ) : SearchFilterAttributes("categories", title, null)

    @GenerateAdapterAnnotation(generateAdapter = true)
    data class Match(
        @JsonNameAnnotation(name = "title") override val title: String?,
        @JsonNameAnnotation(name = "values") val values: List<SearchFilterBoolValueDto>?
    ) : SearchFilterAttributes("listValues", title, null)

    /**
     * This is the only subclass that overrides suggestionPlaceholder and forwards it to the base,
     * so its value can be non-null.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class MatchWithSuggest(
        @JsonNameAnnotation(name = "title") override val title: String?,
        @JsonNameAnnotation(name = "suggestionPlaceholder") override val suggestionPlaceholder: String?,
        @JsonNameAnnotation(name = "values") val values: List<SearchFilterBoolValueDto>?
    ) : SearchFilterAttributes("suggestionListValues", title, suggestionPlaceholder)

    @GenerateAdapterAnnotation(generateAdapter = true)
    data class Bool(
        @JsonNameAnnotation(name = "title") override val title: String?,
        @JsonNameAnnotation(name = "values") val values: List<SearchFilterBoolValueDto>?
    ) : SearchFilterAttributes("bool", title, null)

    /**
     * Unlike the list-based subclasses, Range carries a single range value object under "values".
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class Range(
        @JsonNameAnnotation(name = "title") override val title: String?,
        @JsonNameAnnotation(name = "values") val values: PlatformFilterRangeValueDto?
    ) : SearchFilterAttributes("range", title, null)

    /**
     * Same shape as Categories, but its values are city value DTOs, so its adapter needs a
     * different list element type.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class CityShops(
        @JsonNameAnnotation(name = "title") override val title: String?,
        @JsonNameAnnotation(name = "values") val values: List<SearchFilterCityValueDto>?
    ) : SearchFilterAttributes("customerCityShops", title, null)
}

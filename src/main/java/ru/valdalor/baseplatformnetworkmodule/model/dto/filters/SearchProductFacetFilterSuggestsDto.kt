/*
 * Mirrors the product model for search facet suggestions: an optional suggests list of
 * FacetSearchSuggest items with nullable id, type and title. The items are tagged with DtoType
 * "facetSearchSuggest", and generateAdapter requests codegen adapters for both classes.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.filters

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
public class SearchProductFacetFilterSuggestsDto(
  public val suggests: List<FacetSearchSuggest>? = null
) {
  @GenerateAdapterAnnotation(generateAdapter = true)
  @DtoType(type = "facetSearchSuggest")
  public class FacetSearchSuggest(
    public val id: String? = null,
    @JsonNameAnnotation(name = "type")
    public val type: String? = null,
    @JsonNameAnnotation(name = "title")
    public val title: String? = null
  )
}

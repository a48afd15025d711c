/*
 * Defines the Moshi model for product facet suggestions: an optional suggests list whose items
 * carry optional id, type and title, all defaulting to null. generateAdapter requests codegen
 * adapters for both classes.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.filters

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
public class ProductFacetFilterSuggestsDto(
  public val suggests: List<FacetProductSuggest>? = null
) {
  @GenerateAdapterAnnotation(generateAdapter = true)
  @DtoType(type = "facetProductSuggest")
  public class FacetProductSuggest(
    public val id: String? = null,
    @JsonNameAnnotation(name = "type")
    public val type: String? = null,
    @JsonNameAnnotation(name = "title")
    public val title: String? = null
  )
}

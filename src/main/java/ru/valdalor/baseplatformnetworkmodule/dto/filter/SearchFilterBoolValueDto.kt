/*
 * Holds one selectable entry of a boolean filter list, with each property mapped to the JSON key
 * of the same name and defaulting to null when absent.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Moshi resolves this class to SearchFilterBoolValueDtoJsonAdapter by naming convention.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
public class SearchFilterBoolValueDto(
  @JsonNameAnnotation(name = "active")
  public val active: Boolean? = null,
  @JsonNameAnnotation(name = "checked")
  public val checked: Boolean? = null,
  @JsonNameAnnotation(name = "count")
  public val count: Int? = null,
  @JsonNameAnnotation(name = "slug")
  public val slug: String? = null,
  @JsonNameAnnotation(name = "title")
  public val title: String? = null,
  @JsonNameAnnotation(name = "value")
  public val `value`: Long? = null
)

/*
 * Holds one filter entry with shop, pin and coordinate fields, where some JSON keys differ from
 * the property names: "id" becomes shopId, "address" shopAddress, "latitude" lat and "longitude"
 * long. Coordinates are kept as strings, and every property defaults to null.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Moshi resolves this class to SearchFilterCityValueDtoJsonAdapter by naming convention.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
public class SearchFilterCityValueDto(
  @JsonNameAnnotation(name = "title")
  public val title: String? = null,
  @JsonNameAnnotation(name = "active")
  public val active: Boolean? = null,
  @JsonNameAnnotation(name = "checked")
  public val checked: Boolean? = null,
  @JsonNameAnnotation(name = "id")
  public val shopId: Int? = null,
  @JsonNameAnnotation(name = "address")
  public val shopAddress: String? = null,
  @JsonNameAnnotation(name = "iconPin")
  public val iconPin: String? = null,
  @JsonNameAnnotation(name = "latitude")
  public val lat: String? = null,
  @JsonNameAnnotation(name = "longitude")
  public val long: String? = null,
  @JsonNameAnnotation(name = "providerPickpointId")
  public val providerPickpointId: Int? = null
)

/*
 * Wraps a list of search filters read from a top-level JSON data key.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFiltersJsonApiWannabe(
    @Json(name = "data")
    val data: List<PlatformSearchFilter>
)

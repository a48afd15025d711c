/*
 * Holds optional settings for a filter, read from JSON keys of the same names. Each field defaults
 * to null when its key is absent.
 */
package ru.galtano.mobile.model.remoteDataModels.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterSettingsDto(
    @Json(name = "showLimit") val showLimit: Int? = null,
    @Json(name = "suggestionUrl") val suggestionUrl: String? = null,
    @Json(name = "suggestionPlaceholder") val suggestionPlaceholder: String? = null)

package ru.valdalor.baseplatformnetworkmodule.model.dto

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Both fields are nullable, so an object with only a title or only a url still parses.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class SeriesInfoDto(
    @JsonNameAnnotation(name = "title") val title: String?,
    @JsonNameAnnotation(name = "url") val url: String?,
)

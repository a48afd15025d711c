package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Wraps pagination. An absent "pagination" key leaves it null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class PlatformProductsMeta(
    @JsonNameAnnotation(name = "pagination") val pagination: PlatformPagination? = null
)

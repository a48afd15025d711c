package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * rating is a non-null Int serialized under the JSON key "rating".
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class PutRatingRequestBody(
    @JsonNameAnnotation(name = "rating")
    val rating: Int
)

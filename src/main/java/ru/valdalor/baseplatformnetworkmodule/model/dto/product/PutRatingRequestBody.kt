/*
 * Request body holding one non-null integer, which Moshi reads and writes under the JSON key
 * "rating".
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class PutRatingRequestBody(
    @JsonNameAnnotation(name = "rating")
    val rating: Int
)

package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * A plain class rather than a data class, so equality is by reference, not by productId.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class DeleteProductRatingRequestBody(
    @JsonNameAnnotation(name = "productId")
    val productId: String,
)

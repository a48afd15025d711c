package ru.galtano.mobile.model.remoteDataModels.basket

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Amounts are kept as strings. Both fields are optional and default to null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class AmountDto (
    @JsonNameAnnotation(name = "total")
    val total: String? = null,

    @JsonNameAnnotation(name = "discounted")
    val discounted: String? = null
)

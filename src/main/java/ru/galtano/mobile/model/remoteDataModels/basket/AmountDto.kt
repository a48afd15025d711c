/*
 * Holds a pair of money amounts, the full total and the discounted value, as optional strings that
 * default to null.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class AmountDto (
    @JsonNameAnnotation(name = "total")
    val total: String? = null,

    @JsonNameAnnotation(name = "discounted")
    val discounted: String? = null
)

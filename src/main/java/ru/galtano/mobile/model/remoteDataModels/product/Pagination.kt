/*
 * Carries a response's pagination total, read with Moshi; total defaults to null when the JSON
 * omits it.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class Pagination(
    @JsonNameAnnotation(name = "total")
    val total: Int? = null,
)

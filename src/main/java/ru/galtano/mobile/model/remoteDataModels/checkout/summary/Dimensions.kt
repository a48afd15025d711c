/*
 * Holds weight, length, width and height as nullable integers. Each defaults to null, so any
 * subset of keys can be parsed.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(
    generateAdapter = true
)
class Dimensions(
    @param:JsonNameAnnotation(name = "weight")
    val weight: Int? = null,
    @param:JsonNameAnnotation(name = "length")
    val length: Int? = null,
    @param:JsonNameAnnotation(name = "width")
    val width: Int? = null,
    @param:JsonNameAnnotation(name = "height")
    val height: Int? = null,
)

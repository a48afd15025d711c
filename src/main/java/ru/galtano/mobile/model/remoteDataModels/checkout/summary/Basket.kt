/*
 * Holds a nullable quantity that defaults to null when the key is absent.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(
    generateAdapter = true
)
class Basket(
    @param:JsonNameAnnotation(name = "quantity")
    val quantity: Int? = null,
)

/*
 * Holds one named order property as code, name, value and id strings, registered under the DtoType
 * name orderPropertyValue; every field defaults to null when its key is absent.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import jsonapi.model.DtoType as TypeNameAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@TypeNameAnnotation(type = "orderPropertyValue")
@GenerateAdapterAnnotation(generateAdapter = true)
class OrderPropertyValue(
    @JsonNameAnnotation(name = "code")
    val code: String? = null,

    @JsonNameAnnotation(name = "name")
    val name: String? = null,

    @JsonNameAnnotation(name = "value")
    val value: String? = null,

    @JsonNameAnnotation(name = "id")
    val id: String? = null,
)

/*
 * Holds one error entry's code, id, meta, status and title, all optional with null defaults. meta
 * is untyped, so its shape follows whatever the payload contains.
 */
package ru.galtano.mobile.extensions.errors.model

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class JsonApiError(
    @JsonNameAnnotation(name = "code") val code: String? = null,
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "meta") val meta: Any? = null,
    @JsonNameAnnotation(name = "status") val status: String? = null,
    @JsonNameAnnotation(name = "title") val title: String? = null,
)

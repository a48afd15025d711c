/*
 * Holds one API error item as four optional strings read from same-named JSON keys; both
 * ApiException and ApiExceptionGate carry it.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class ApiErrorDetail(
    @param:JsonNameAnnotation(name = "code") val code: String?,
    @param:JsonNameAnnotation(name = "message") val message: String?,
    @param:JsonNameAnnotation(name = "hash") val hash: String?,
    @param:JsonNameAnnotation(name = "type") val type: String?
)

/*
 * Adapts the alternative 'errors' list format into the same ApiException shape used for the
 * 'error' format.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

// Error response carrying an "errors" list; only its first item is turned into an ApiException
@GenerateAdapterAnnotation(generateAdapter = true)
class ApiExceptionGate(@param:JsonNameAnnotation(name = "errors") val errors: List<ApiExceptionGateItem>?) {

    fun toApiException(): ApiException {
        val error = errors?.firstOrNull()
        // Prefers a non-empty detail over title; for example, detail "" with title "Bad" gives the
        // message "Bad". A null or empty list yields a detail whose fields are all null.
        val title = if (!error?.detail.isNullOrEmpty()) {
            error?.detail
        } else {
            error?.title
        }
        return ApiException(
            ApiErrorDetail(
                code = error?.code,
                message = title,
                hash = null,
                type = null,
            ), null, null
        )
    }
}

/*
 * Thrown by the response converter. It extends IOException with no message, so callers read
 * errorDetail, warnings and hash instead.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

import com.squareup.moshi.Json as JsonNameAnnotation
import java.io.IOException

class ApiException(
    @param:JsonNameAnnotation(name = "error_detail") val errorDetail: ApiErrorDetail?,
    @param:JsonNameAnnotation(name = "warnings") val warnings: List<ApiErrorDetail>?,
    @param:JsonNameAnnotation(name = "hash") val hash: String?
) : IOException()

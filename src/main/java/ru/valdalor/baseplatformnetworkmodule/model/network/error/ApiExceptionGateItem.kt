/*
 * One entry of four nullable strings, read from and written to the JSON keys title, detail, code
 * and status.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiExceptionGateItem(

    @Json(name = "title")
    val title: String?,

    @Json(name = "detail")
    val detail: String?,

    @Json(name = "code")
    val code: String?,

    @Json(name = "status")
    val status: String?
)

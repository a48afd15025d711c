/*
 * Holds a certificate release issue read as a JSON:API resource of type certificateReleaseIssue;
 * every field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiType

@JsonApiType(type = "certificateReleaseIssue")
@JsonClass(generateAdapter = true)
class CertificateReleaseIssueDto(
    val id: String? = null,
    @Json(name = "amount")
    val amount: String? = null,
    @Json(name = "congratulation")
    val congratulation: String? = null,
    @Json(name = "design")
    val design: Int? = null,
    @Json(name = "quantity")
    val quantity: String? = null,
    @Json(name = "status")
    val status: String? = null,
)

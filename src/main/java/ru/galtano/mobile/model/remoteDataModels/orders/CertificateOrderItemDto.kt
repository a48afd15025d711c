package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiType

/**
 * Every field defaults to null, so an item missing any attribute still decodes; amount stays a raw
 * string.
 */
@JsonApiType(type = "orderEshopCertificate")
@JsonClass(generateAdapter = true)
class CertificateOrderItemDto(
    val id: String? = null,
    /** The web page of the bought certificate, which the thanks page opens and shares. */
    @Json(name = "link")
    val link: String? = null,
    /** Where the certificate's PDF is downloaded from (absolute, or relative to the API base). */
    @Json(name = "pdfLink")
    val pdfLink: String? = null,
    @Json(name = "amount")
    val amount: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "congratulation")
    val congratulation: String? = null,
    @Json(name = "design")
    val design: Int? = null
)

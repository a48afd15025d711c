/*
 * Holds a certificate's optional id and value for JSON, both null when omitted, with a
 * Moshi-generated adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.certificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as TypeDiscriminator

@TypeDiscriminator(type = "certificate")
@JsonClass(generateAdapter = true)
class CerificateDto(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "value")
    val value: Double? = null,
)

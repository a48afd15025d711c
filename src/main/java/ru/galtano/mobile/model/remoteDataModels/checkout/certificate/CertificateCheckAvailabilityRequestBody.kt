/*
 * Carries certificate and pincode strings as a JSON body, each null unless given.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.certificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CertificateCheckAvailabilityRequestBody(
    @Json(name = "certificate")
    val certificate: String? = null,
    @Json(name = "pincode")
    val pincode: String? = null
)

/*
 * Models a QR code payload with id, qrData and ttl, all optional; as a plain class rather than a
 * data class, it gets no generated equals, hashCode or copy.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "seldeNexQRCode")
class SeldeNexQrCodeDto(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "qrData") val qrData: String? = null,
    @JsonNameAnnotation(name = "ttl") val ttl: Int? = null
)

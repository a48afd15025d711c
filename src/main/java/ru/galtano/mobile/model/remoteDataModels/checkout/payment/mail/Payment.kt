/*
 * Moshi-readable payment section of a checkout request: an optional certificate with a required
 * pay flag and a nullable code, where the nullable fields carry the SerializeNullField qualifier.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

@GenerateAdapterAnnotation(generateAdapter = true)
class Payment (
    @JsonNameAnnotation(name = "certificate")
    @SerializeNullField
    val certificate: Certificate?
){
    /**
     * Read and written by Payment_CertificateJsonAdapter.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Certificate (
        @JsonNameAnnotation(name = "pay")
        val pay: Boolean,
        @JsonNameAnnotation(name = "code")
        @SerializeNullField
        val code: String?,
    )
}

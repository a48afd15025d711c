/*
 * Describes an order's payment choice as a nested JSON object with a certificate part, a loyalty
 * part and a numeric payment system id. Moshi generates adapters for the outer class and both
 * nested classes, and the outer adapter hands each nested object to its own adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

@GenerateAdapterAnnotation(generateAdapter = true)
class OrderPayment(

    @JsonNameAnnotation(name = "certificate")
    val certificate: Certificate,

    @JsonNameAnnotation(name = "loyalty")
    val loyalty: Loyalty,

    @JsonNameAnnotation(name = "paySystemId")
    val paySystemId: Int
) {
    /**
     * Only code carries SerializeNullField here, so its adapter is requested with that qualifier
     * while pincode gets the plain String adapter.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Certificate(
        @JsonNameAnnotation(name = "pay")
        val  pay: Boolean,
        @SerializeNullField
        @JsonNameAnnotation(name = "code")
        val  code: String?,
        @JsonNameAnnotation(name = "pincode")
        val  pincode: String?
    )

    @GenerateAdapterAnnotation(generateAdapter = true)
    class Loyalty(
        @JsonNameAnnotation(name = "pay")
        val pay: Boolean,
        @SerializeNullField
        @JsonNameAnnotation(name = "amount")
        val  amount: String?
    )

}

/*
 * Holds the fields of a payment token: id, cardBin, cardExpire, cardLastFour and cardType, each
 * under the JSON key of the same name. Every property is nullable and defaults to null, so any key
 * may be absent. The nested CardExpire keeps month and year as strings.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import jsonapi.model.DtoType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@DtoType(type = "paymentToken")
@GenerateAdapterAnnotation(generateAdapter = true)
class PaymentTokenDto(
    @JsonNameAnnotation(name = "id")
    val id: String? = null,

    @JsonNameAnnotation(name = "cardBin")
    val cardBin: String? = null,

    @JsonNameAnnotation(name = "cardExpire")
    val cardExpire: CardExpire? = null,

    @JsonNameAnnotation(name = "cardLastFour")
    val cardLastFour: String? = null,

    @JsonNameAnnotation(name = "cardType")
    val cardType: String? = null
) {

    @GenerateAdapterAnnotation(generateAdapter = true)
    class CardExpire(
        @JsonNameAnnotation(name = "month")
        val month: String? = null,

        @JsonNameAnnotation(name = "year")
        val year: String? = null
    )

}

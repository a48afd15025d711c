package ru.galtano.mobile.model.remoteDataModels.payment

import Gd.TypeTagAnnotation
import Zb.GenerateAdapterAnnotation
import Zb.JsonNameAnnotation

/**
 * Every field defaults to null, so an empty JSON object yields a token with all fields null.
 */
@TypeTagAnnotation(type = "paymentToken")
@GenerateAdapterAnnotation(generateAdapter = true)
class PaymentTokenDto(
    @JsonNameAnnotation("id")
    val id: String? = null,

    @JsonNameAnnotation("cardBin")
    val cardBin: String? = null,

    @JsonNameAnnotation("cardExpire")
    val cardExpire: CardExpire? = null,

    @JsonNameAnnotation("cardLastFour")
    val cardLastFour: String? = null,

    @JsonNameAnnotation("cardType")
    val cardType: String? = null
) {

    /**
     * Month and year are kept as strings, not numbers.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class CardExpire(
        @JsonNameAnnotation("month")
        val month: String? = null,

        @JsonNameAnnotation("year")
        val year: String? = null
    )

}

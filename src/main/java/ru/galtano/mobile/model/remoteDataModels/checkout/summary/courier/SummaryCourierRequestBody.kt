/*
 * Models a courier checkout summary request as three nested classes marked for Moshi code
 * generation. The outer body holds an origin, one stage and recommendations. The stage pairs a
 * name with a payload, and the payload bundles shipment, customer and payment. The adapters in
 * this package read and write each level under the JSON keys given in the @Json annotations.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.courier

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentCourier

/**
 * Only recommendation has a default, an empty Recommendations(), so it is the only key that may be
 * absent when parsing. Its adapter then builds the object through Kotlin's default-argument
 * constructor.
 */
@JsonClass(generateAdapter = true)
class SummaryCourierRequestBody(
    @Json(name = "from") val from: CheckoutFrom,
    @Json(name = "stage") val stage: Stage,
    @Json(name = "recommendation") val recommendation: Recommendations = Recommendations(),
) {
    /**
     * Stage has no defaults, so both name and payload must be present and non-null when parsed.
     */
    @JsonClass(generateAdapter = true)
    class Stage(
        @Json(name = "name") val name: String,
        @Json(name = "payload") val payload: StagePayload
    ) {
        /**
         * Every payload field is required, and its adapter throws on any missing or null one.
         */
        @JsonClass(generateAdapter = true)
        class StagePayload(
            @Json(name = "shipment") val shipment: ShipmentCourier,
            @Json(name = "customer") val customer: CheckoutCustomer,
            @Json(name = "payment") val payment: CheckoutPayment
        )
    }
}

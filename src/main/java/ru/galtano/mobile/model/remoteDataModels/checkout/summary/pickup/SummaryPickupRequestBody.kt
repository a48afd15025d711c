/*
 * Defines the JSON shape for a pickup checkout summary request: a source, a stage whose payload
 * bundles the pickup shipment, customer and payment, and recommendations. Moshi generates an
 * adapter for each of the three classes, and the outer adapter nests the other two through the
 * Moshi instance.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.pickup

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup

/**
 * Recommendation is the only constructor parameter with a default (a freshly built
 * Recommendations), so it is the only field that may be absent when parsed.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class SummaryPickupRequestBody(
    @JsonNameAnnotation(name = "from") val from: CheckoutFrom,
    @JsonNameAnnotation(name = "stage") val stage: Stage,
    @JsonNameAnnotation(name = "recommendation") val recommendation: Recommendations = Recommendations(),
) {
    /**
     * Stage has no defaults, so both name and payload must appear in JSON.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Stage(
        @JsonNameAnnotation(name = "name") val name: String,
        @JsonNameAnnotation(name = "payload") val payload: StagePayload,
    ) {
        /**
         * All three payload fields are required and non-null, with no defaults.
         */
        @GenerateAdapterAnnotation(generateAdapter = true)
        class StagePayload(
            @JsonNameAnnotation(name = "shipment") val shipment: ShipmentPickup,
            @JsonNameAnnotation(name = "customer") val customer: CheckoutCustomer,
            @JsonNameAnnotation(name = "payment") val payment: CheckoutPayment,
        )
    }
}

/*
 * Describes one JSON object as a tree of Moshi-annotated classes. The top object holds from, stage
 * and recommendation. The stage carries a name and a payload of shipment, customer and payment,
 * and the shipment carries a location. Each @Json name fixes the key that is read and written for
 * its property, and each nested class is handled by its own adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Coordinates
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations

/**
 * Moshi finds the adapter for a class annotated this way by the class name plus JsonAdapter, with
 * nested class names joined by underscores. When the recommendation key is absent on read, the
 * adapter's bitmask path fills in Recommendations().
 */
@JsonClass(generateAdapter = true)
class SummaryEmptyRequestBody(
    @Json(name = "from")
    val from: CheckoutFrom,

    @Json(name = "stage")
    val stage: Stage,

    @Json(name = "recommendation")
    val recommendation: Recommendations =
        Recommendations(),
) {
    @JsonClass(generateAdapter = true)
    class Stage(
        @Json(name = "name")
        val name: String,

        @Json(name = "payload")
        val payload: StagePayload,
    ) {
        @JsonClass(generateAdapter = true)
        class StagePayload(
            @Json(name = "shipment")
            val shipment: Shipment,

            @Json(name = "customer")
            val customer: CheckoutCustomer,

            @Json(name = "payment")
            val payment: CheckoutPayment,
        ) {
            @JsonClass(generateAdapter = true)
            class Shipment(
                @Json(name = "location")
                val location: Location,

                ) {

                /**
                 * coordinates is the only nullable property in the tree. Its SerializeNullField
                 * qualifier makes the Location adapter request a Coordinates adapter registered
                 * for that qualifier.
                 */
                @JsonClass(generateAdapter = true)
                class Location(

                    @Json(name = "code")
                    val code: String,

                    @SerializeNullField()
                    @Json(name = "coordinates")
                    val coordinates: Coordinates?,
                )
            }
        }
    }
}

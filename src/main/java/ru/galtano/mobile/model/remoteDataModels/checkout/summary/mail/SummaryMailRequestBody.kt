/*
 * Describes the JSON request body for the payment stage of a mail-delivery checkout summary as a
 * tree of Moshi-annotated classes. The root holds the origin, one stage and the recommendations;
 * the stage holds a payload of shipment, customer and payment; and the shipment nests a location,
 * the delivery and an optional address. Each @Json name fixes the key used on the wire, so a
 * Kotlin property can differ from its key, as recommendation does from "recomendation". Defaults
 * on name, deliveryGroup and recommendation let callers build a body without passing those values.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutDelivery
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Coordinates
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations

/**
 * Default group for Shipment, so any Shipment built without an explicit deliveryGroup is tagged
 * "post".
 */
private const val MAIL_DELIVERY_GROUP = "post"

/**
 * With generateAdapter set to true, Moshi looks up a dedicated adapter class named after this
 * type, such as SummaryMailRequestBodyJsonAdapter, rather than reading the class through
 * reflection.
 */
@JsonClass(generateAdapter = true)
class SummaryMailRequestBody(
    @Json(name = "from")
    val from: CheckoutFrom,
    @Json(name = "stage")
    val stage: Stage,
    @Json(name = "recomendation")
    val recommendation: Recommendations = Recommendations()
) {

    /**
     * The stage name defaults to "payment" here, and the stage adapter applies the same value when
     * the "name" key is absent from incoming JSON.
     */
    @JsonClass(generateAdapter = true)
    class Stage(
        @Json(name = "name")
        val name: String = "payment",
        @Json(name = "payload")
        val payload: StagePayload
    ) {

        @JsonClass(generateAdapter = true)
        class StagePayload(
            @Json(name = "shipment")
            val shipment: Shipment,
            @Json(name = "customer")
            val customer: CheckoutCustomer,
            @Json(name = "payment")
            val payment: CheckoutPayment
        ) {

            @JsonClass(generateAdapter = true)
            class Shipment(
                @Json(name = "deliveryGroup")
                val deliveryGroup: String = MAIL_DELIVERY_GROUP,
                @Json(name = "payload")
                val payload: ShipmentPayload
            ) {

                /**
                 * The address is nullable, so a shipment payload can carry a location and a
                 * delivery method with no street address at all.
                 */
                @JsonClass(generateAdapter = true)
                class ShipmentPayload(
                    @Json(name = "location")
                    val location: Location,
                    @Json(name = "delivery")
                    val delivery: CheckoutDelivery,
                    @Json(name = "address")
                    val address: Address?
                ) {

                    @JsonClass(generateAdapter = true)
                    class Location(
                        @Json(name = "code")
                        val code: String,
                        @Json(name = "coordinates")
                        val coordinates: Coordinates?
                    )

                    /**
                     * Only corpus and apartment may be null; zip, city, street, home and full must
                     * all be supplied as strings.
                     */
                    @JsonClass(generateAdapter = true)
                    class Address(
                        @Json(name = "zip")
                        val zip: String,
                        @Json(name = "city")
                        val city: String,
                        @Json(name = "street")
                        val street: String,
                        @Json(name = "home")
                        val home: String,
                        @Json(name = "corpus")
                        val corpus: String?,
                        @Json(name = "apartment")
                        val apartment: String?,
                        @Json(name = "full")
                        val full: String
                    )
                }
            }
        }
    }
}

/*
 * A pickup or delivery point offered at checkout, tagged "checkoutPoint". It holds the point's
 * address, coordinates, delivery date, days, price and tariff, the payment options it allows, and
 * its schedule. It also links a metro entry, images and a RocketDto. Every property is nullable
 * with a null default, so a partial object still builds. Moshi generates the adapters for this
 * class and for the nested Coordinates.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "checkoutPoint")
class PointDtoPlatform(
    @JsonNameAnnotation(name = "id")
    val id: String? = null,
    @JsonNameAnnotation(name = "address")
    val address: String? = null,
    @JsonNameAnnotation(name = "addressDescription")
    val addressDescription: String? = null,
    @JsonNameAnnotation(name = "coordinates")
    val coordinates: Coordinates? = null,
    @JsonNameAnnotation(name = "deliveryDate")
    val deliveryDate: DateTime? = null,
    @JsonNameAnnotation(name = "deliveryDays")
    val deliveryDays: Int? = null,
    @JsonNameAnnotation(name = "deliveryPrice")
    val deliveryPrice: Double? = null,
    @JsonNameAnnotation(name = "deliveryTariffCode")
    val deliveryTariffCode: String? = null,
    @JsonNameAnnotation(name = "deliveryTariffName")
    val deliveryTariffName: String? = null,
    @JsonNameAnnotation(name = "isCardPaymentAvailable")
    val isCardPaymentAvailable: Boolean? = null,
    @JsonNameAnnotation(name = "isCashPaymentAvailable")
    val isCashPaymentAvailable: Boolean? = null,
    @JsonNameAnnotation(name = "isOnlinePaymentAvailable")
    val isOnlinePaymentAvailable: Boolean? = null,
    @JsonNameAnnotation(name = "paymentMessage")
    val paymentMessage: String? = null,
    @JsonNameAnnotation(name = "pointId")
    val pointId: String? = null,
    @JsonNameAnnotation(name = "schedule")
    val schedule: String? = null,
    val metro: CheckoutMetro? = null,
    val checkoutPointImage: CheckoutPointImage? = null,
    val rocket: RocketDto? = null
) {
    // Latitude and longitude are kept as strings, exactly as received. Nothing here converts them
    // to numbers.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Coordinates(
        @JsonNameAnnotation(name = "latitude")
        val latitude: String? = null,

        @JsonNameAnnotation(name = "longitude")
        val longitude: String? = null
    )
}

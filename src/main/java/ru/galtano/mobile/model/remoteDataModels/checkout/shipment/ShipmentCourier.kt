/*
 * Models the courier shipment request: a delivery group label that defaults to "courier", and a
 * payload with a location code and optional coordinates, the delivery choice, an optional address
 * and a note. Each nested class is read and written through its own JSON adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutDelivery

/**
 * It is used only as the default of deliveryGroup, which its adapter applies through Kotlin's
 * default-argument constructor when the key is absent.
 */
private const val COURIER_DELIVERY: String = "courier"

@JsonClass(generateAdapter = true)
public class ShipmentCourier(
  @Json(name = "deliveryGroup") public val deliveryGroup: String = COURIER_DELIVERY,
  @Json(name = "payload") public val payload: Payload,
) {
  @JsonClass(generateAdapter = true)
  public class Payload(
    @Json(name = "location") public val location: Location,
    @Json(name = "delivery") public val delivery: CheckoutDelivery,
    @Json(name = "address") public val address: Address?,
    @field:SerializeNullField
    @Json(name = "note") public val note: String?,
  ) {
    @JsonClass(generateAdapter = true)
    public class Location(
      @Json(name = "code") public val code: String,
      @Json(name = "coordinates") public val coordinates: Coordinates? = null,
    )

    @JsonClass(generateAdapter = true)
    public class Coordinates(
      @Json(name = "latitude") public val latitude: String?,
      @Json(name = "longitude") public val longitude: String?,
    )
  }
}

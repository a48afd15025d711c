/*
 * Models the shipment chosen for an order as a closed set of three Parcelable variants: pickup
 * point, mail and courier. Each variant overrides the five shared properties of the sealed parent
 * and passes them up to its constructor. Code holding the parent type can then read delivery days,
 * price, schedule, address and location without checking the variant, and a when over the three
 * subclasses needs no else branch.
 */
package ru.galtano.mobile.domain.order.model

import android.os.Parcelable
import delivery.ShipmentDetails
import kotlinx.parcelize.Parcelize

sealed class OrderShipmentDomain(
   open val deliveryDays: Int,
   open val price: Double?,
   open val schedule: String?,
   open val address: String,
   open val location: String
) : Parcelable {
   @Parcelize
   class Pickup(
      val pointId: String,
      val pickupType: PickupType,
      override val address: String,
      val pickupStoreInfo: ShipmentDetails?,
      override val price: Double?,
      override val schedule: String?,
      val code: String,
      override val deliveryDays: Int,
      override val location: String
   ) : OrderShipmentDomain(deliveryDays, price, schedule, address, location)

   @Parcelize
   class Mail(
      override val address: String,
      val mailRecipient: String?,
      val mailDetails: ShipmentDetails?,
      override val price: Double?,
      override val schedule: String?,
      val mailComment: String?,
      override val deliveryDays: Int,
      override val location: String
   ) : OrderShipmentDomain(deliveryDays, price, schedule, address, location)

   @Parcelize
   class Courier(
      override val address: String,
      val courierRecipient: String?,
      val interval: String,
      val courierComment: String?,
      override val price: Double?,
      override val schedule: String?,
      val courierCode: String?,
      override val deliveryDays: Int,
      override val location: String,
   ) : OrderShipmentDomain(deliveryDays, price, schedule, address, location)
}

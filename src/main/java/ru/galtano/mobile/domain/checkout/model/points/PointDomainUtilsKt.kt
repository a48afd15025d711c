package ru.galtano.mobile.domain.checkout.model.points

/**
 * True only for the three listed types. Any other value, including future entries, is false.
 */
fun PointDomain.PickupType2.isPartnerPickup(): Boolean {
    return when (this) {
        PointDomain.PickupType2.GALTANO -> true
        PointDomain.PickupType2.CHITAI_GOROD -> true
        PointDomain.PickupType2.GOGOL_MOGOL -> true
        else -> false
    }
}

/** Store and pickup-point kinds are picked up at a counter; lockers and unknown kinds are not. */
fun PointDomain.PickupType.isPickup(): Boolean =
    this == PointDomain.PickupType.STORE || this == PointDomain.PickupType.PICKUP_POINT

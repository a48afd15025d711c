/*
 * Converts a reservation DTO from the network into the domain reserved order. Missing strings
 * become empty through orEmpty, missing numbers go through orZero, missing lists become empty, and
 * missing timestamps become the current Moscow date. Only the shop and each line's product can
 * stay null in the result.
 */
package app.reservation.mapper

import app.core2.MoscowDate
import app.group.PickupShop
import app.group.ReservedOrderDomain
import app.group.ReservedOrderStatus
import app.product.toDomain
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto
import utils.orZero

fun ReservedOrderDto.toReservedOrder(): ReservedOrderDomain {
    // Only "new", "delivered" and "completed" map to a status other than CANCELED. Any other
    // value, including a missing or unknown one, maps to CANCELED. For example, "delivered" gives
    // READY_TO_BE_TAKEN and "outOfStock" gives CANCELED, while statusRaw keeps the original
    // string.
    val status = when (this.status.orEmpty()) {
        "new" -> ReservedOrderStatus.NEW
        "canceled" -> ReservedOrderStatus.CANCELED
        "disbanded" -> ReservedOrderStatus.CANCELED
        "outOfStock" -> ReservedOrderStatus.CANCELED
        "delivered" -> ReservedOrderStatus.READY_TO_BE_TAKEN
        "completed" -> ReservedOrderStatus.COMPLETED
        "refusedByCustomer" -> ReservedOrderStatus.CANCELED
        else -> ReservedOrderStatus.CANCELED
    }

    // Each missing date falls back to MoscowDate.now() when the mapping runs, so mapping the same
    // DTO twice can give different dates. The createdAt value goes into the result field.
    return ReservedOrderDomain(
        id = id.orEmpty(),
        status = status,
        statusRaw = this.status.orEmpty(),
        cost = cost?.total.orZero(),
        shop = shop?.let { shopDto ->
            PickupShop(
                id = shopDto.id.orEmpty(),
                brand = PickupShop.ShopBrand.byName(shopDto.brand.orEmpty()),
                rawBrand = shopDto.brand.orEmpty(),
                address = PickupShop.ShopAddress(
                    address = shopDto.location?.address.orEmpty(),
                    city = shopDto.location?.city.orEmpty(),
                    geoLatitude = shopDto.location?.coordinates?.latitude.orEmpty(),
                    geoLongitude = shopDto.location?.coordinates?.longitude.orEmpty(),
                    geoRegion = shopDto.location?.region.orEmpty()
                ),
                title = shopDto.name.orEmpty(),
                openingHours = shopDto.openingHours?.map {
                    PickupShop.OpeningHours()
                } ?: emptyList(),
                shopImageUrl = shopDto.pinImage?.url.orEmpty(),
            )
        },
        statusAt = statusAt ?: MoscowDate.now(),
        storageTo = storageTo ?: MoscowDate.now(),
        updatedAt = updatedAt ?: MoscowDate.now(),
        result = createdAt ?: MoscowDate.now(),
        weight = weight.orZero(),
        productItems = reservedItems?.map {
            ReservedOrderDomain.ProductLine(
                productId = it.id.orEmpty(),
                productName = it.title.orEmpty(),
                quantity = it.quantity.orZero(),
                price = it.price?.discounted.orZero(),
                product = it.product?.toDomain(null, null),
            )
        } ?: emptyList(),
        receiverFullName = recipient?.fullName.orEmpty(),
        receiverPhone = recipient?.phone.orEmpty(),
        receiverEmail = recipient?.email.orEmpty(),
    )
}

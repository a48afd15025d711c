package app.reservation.mapper

import app.core2.MoscowDate
import app.format.parseDouble
import app.group.PickupShop
import app.group.ReservedOrderDomain
import app.group.ReservedOrderStatus
import app.numbers.toInt
import app.product.ProductMapper
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto

fun ReservedOrderDto.toReservedOrder(): ReservedOrderDomain {
    // A missing status and any value not listed here both map to CANCELED, so the domain status is
    // never null. rawStatus keeps the server string so those cases can still be told apart.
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

    // Missing timestamps fall back to the current Moscow time rather than null. Missing text
    // fields become empty strings.
    return ReservedOrderDomain(
        id = id.orEmpty(),
        status = status,
        rawStatus = this.status.orEmpty(),
        totalWithDiscountAndDeliveryCost = cost?.total.parseDouble(),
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
                    // The source entry's content is ignored and each becomes a default
                    // OpeningHours, so only the number of entries carries over.
                    PickupShop.OpeningHours()
                } ?: emptyList(),
                shopImageUrl = shopDto.pinImage?.url.orEmpty(),
            )
        },
        statusUpdatedDate = statusAt ?: MoscowDate.now(),
        reserveToDate = storageTo ?: MoscowDate.now(),
        updatedAtDate = updatedAt ?: MoscowDate.now(),
        createdAtDate = createdAt ?: MoscowDate.now(),
        totalWeight = weight.toInt(),
        reservedItems = reservedItems?.map {
            // A null reservedItems yields an empty list. A line without a product keeps product as
            // null.
            ReservedOrderDomain.ProductLine(
                productId = it.id.orEmpty(),
                title = it.title.orEmpty(),
                count = it.quantity.toInt(),
                priceWithDiscount = it.price?.discounted.parseDouble(),
                product = it.product?.let { ProductMapper.toDomain(it, null, null) },
            )
        } ?: emptyList(),
        recipientFullName = recipient?.fullName.orEmpty(),
        recipientPhone = recipient?.phone.orEmpty(),
        recipientEmail = recipient?.email.orEmpty(),
    )
}

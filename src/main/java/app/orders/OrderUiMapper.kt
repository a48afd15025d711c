/*
 * Converts a domain order into the display model in one pass. The required fields are checked
 * first, with an early null return for each one that is missing. The delivery type then decides
 * which delivery variant is built from the order's point option. Callers get either a complete
 * model or null, never a partial one.
 */
package app.orders

import delivery.DeliveryType
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import suggestion.Order
import suggestion.PointOption

/**
 * Maps an [Order] to the [OrderUi] the order cards, order detail and order status sheet show.
 * Null when the order lacks what the card needs: its dates, sums, delivery type or delivery point.
 */
fun toOrderUi(order: Order): OrderUi? {
    val createdAt = order.createdAt ?: return null
    val statusChangedAt = order.statusChangedAt ?: return null
    val amount = order.amount ?: return null
    val point = order.pointOption ?: return null
    // A missing delivery type also yields null; the when covers the three types with no else
    // branch.
    val deliveryInfo = when (order.deliveryType ?: return null) {
        DeliveryType.PICKUP -> {
            // Pickup needs the point to be a Locker, and any other point kind yields null.
            val locker = point as? PointOption.Locker ?: return null
            OrderDeliveryUi.Pickup(
                pickupType = locker.type,
                fromDate = order.deliveryDate,
                address = locker.name,
                toDate = locker.date,
            )
        }
        // Courier requires a delivery date. For a non-Courier point, addressComment and comment
        // become null and interval becomes empty.
        DeliveryType.COURIER -> OrderDeliveryUi.Courier(
            deliveryDate = order.deliveryDate ?: return null,
            address = point.name,
            addressComment = (point as? PointOption.Courier)?.address,
            interval = (point as? PointOption.Courier)?.region.orEmpty(),
            comment = (point as? PointOption.Courier)?.service,
        )
        // Mail never returns null; latestDate is taken only from a Pickup point.
        DeliveryType.MAIL -> OrderDeliveryUi.Mail(
            address = point.name,
            earliestDate = order.deliveryDate,
            latestDate = (point as? PointOption.Pickup)?.date,
        )
    }
    val buyer = order.regularBuyer
    // isFullyPaidByCertificate is true only when a certificate payment exists and covers the
    // discounted sum: 1500 certificate-paid against 1500 gives true, while 1400 gives false.
    // preorderDate is null unless the order is a preorder.
    return OrderUi(
        id = order.id,
        paymentType = order.paymentMethod,
        isFullyPaidByCertificate = order.certificatePayment != null && amount.certificatePaid >= amount.discounted,
        isPaid = order.isOrderPaid,
        isPreorder = order.isPreOrder,
        status = order.status,
        createdAt = createdAt,
        statusChangedAt = statusChangedAt,
        deliveryInfo = deliveryInfo,
        availableActions = order.availableActions,
        products = order.orderItemsSummary?.items?.map { it.product }.orEmpty(),
        leftToPay = amount.leftToPay,
        paid = amount.paid,
        certificatePaid = amount.certificatePaid,
        receiver = OrderUi.Receiver(buyer.name, buyer.lastName, buyer.middleName, buyer.email, buyer.phone),
        preorderDate = order.deliveryDate.takeIf { order.isPreOrder },
        hasEshopCertificate = order.hasEshopCertificate,
        isRocket = order.isRocket,
    )
}

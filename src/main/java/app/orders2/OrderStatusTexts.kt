package app.orders2

import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import suggestion.OrderStatus

/**
 * Status text of an order (the composable that OrderStatusText.java is the compiled form of). Only
 * CAN_BE_TAKEN depends on the delivery: by mail, in a postamat, at a pickup point; courier orders
 * get no text for it. OrderUi carries no receipt flag, so a postamat order reads "in postamat".
 */
@Composable
fun orderStatusText(order: OrderUi): String {
    val strings = LocalAppStrings.current
    return when (order.status) {
        OrderStatus.CREATED -> strings.orderStatusNew
        OrderStatus.OUT_OF_STOCK, OrderStatus.PARTIALLY_COMPILED -> strings.orderStatusProcessing
        OrderStatus.WAITING_FOR_PAYMENT -> strings.orderStatusAwaitingPayment
        OrderStatus.PREORDER -> strings.orderStatusPaid
        OrderStatus.PACKING -> strings.orderStatusAssembling
        OrderStatus.PACKED -> strings.orderStatusAssembled
        OrderStatus.ON_THE_WAY -> strings.orderStatusShipped
        OrderStatus.CAN_BE_TAKEN -> when (val delivery = order.deliveryInfo) {
            is OrderDeliveryUi.Mail -> strings.orderStatusSentByMail
            is OrderDeliveryUi.Pickup ->
                if (delivery.pickupType == PointDomain.PickupType.LOCKER) strings.orderStatusInPostamat
                else strings.orderStatusAtPickupPoint
            is OrderDeliveryUi.Courier -> ""
            else -> throw NoWhenBranchMatchedException()
        }
        OrderStatus.COMPLETED -> strings.orderStatusCompleted
        OrderStatus.CANCELED -> strings.orderStatusCancelled
    }
}

package app.orders

import app.ui.sizing.AppStrings
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi

/** The line under the order details title: the order's number and the day it was placed, e.g. "Заказ №123 от 05.03.2025". */
fun orderSubtitle(order: OrderUi): String = "${AppStrings.orderSubtitle} №${order.id} от ${order.createdAt.formatDate()}"

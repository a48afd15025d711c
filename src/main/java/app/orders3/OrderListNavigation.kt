/*
 * Lists where the order list can send the user: the catalog, an order's details by id, an order
 * itself, or SBP or card payment, each carrying the arguments its screen needs.
 */
package app.orders3

import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

sealed class OrderListNavigation {
    data object NavigateToCatalog : OrderListNavigation()
    class NavigateToOrderDetails(val orderId: String) : OrderListNavigation()
    class NavigateToOrder(val order: OrderUi) : OrderListNavigation()
    class NavigateToSbpPayment(val args: SbpPaymentArgs) : OrderListNavigation()
    class NavigateToCardPayment(val args: CardPaymentArgs) : OrderListNavigation()
}

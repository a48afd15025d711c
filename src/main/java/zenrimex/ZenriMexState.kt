/*
 * Screen state for ZenriMex: order, payment and delivery details, product previews, reserve fields
 * and the push-notification toggle state.
 */
package zenrimex

import app.checkout3.DeliveryMethod
import app.core2.MoscowDate
import suggestion.Order
import toggle.ToggleState

data class ZenriMexState(
    val order: Order,
    val isPayed: Boolean,
    val deliveryInfo: DeliveryInfo,
    val paymentType: DeliveryMethod,
    val products: List<ZenriMexData.ProductPreview>,
    val reserveProductCount: Int,
    val reserveProductImg: String,
    val isPreorder: Boolean,
    val isReserve: Boolean,
    val reserveId: String,
    val pushNotificationToggleState: ToggleState,
) {
    companion object {
        /**
         * Placeholder state used before data arrives: an empty order, a courier delivery priced
         * 0.0 with a blank address and code and a null comment, cash payment, no products, neither
         * a reserve nor a preorder, and no toggle needed. The date is taken from now() once, when
         * the companion object initialises.
         */
        val EMPTY = ZenriMexState(
            order = Order.EMPTY,
            isPayed = false,
            reserveProductImg = "",
            deliveryInfo = DeliveryInfo.CourierDelivery(
                0.0,
                MoscowDate.MoscowDateFactory.now(),
                "",
                null,
                ""
            ),
            paymentType = DeliveryMethod.CASH,
            products = listOf(),
            reserveProductCount = 0,
            reserveId = "",
            isReserve = false,
            isPreorder = false,
            pushNotificationToggleState = ToggleState.NotNeeded.instance
        )
    }
}

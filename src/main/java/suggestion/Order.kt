package suggestion

import app.catalog.basket.ItemsSummary
import app.checkout3.DeliveryMethod
import app.core2.MoscowDate
import delivery.DeliveryType

/**
 * An order as the order screens show it (OrderDto.toOrder). [rawStatus] is the backend's status
 * code that [status] was mapped from; [certificatePayment] is the part paid by certificate, or
 * null when none was.
 */
data class Order(
    override val id: String,
    val status: OrderStatus,
    val rawStatus: String,
    val userId: Int,
    val createdAt: MoscowDate?,
    val statusChangedAt: MoscowDate?,
    val locationCode: String,
    val isLegalOrder: Boolean,
    val userDescription: String?,
    val hasEshopCertificate: Boolean,
    val amount: Amount?,
    val certificatePayment: Double?,
    val isOrderPaid: Boolean,
    val paymentMethod: DeliveryMethod,
    val deliveryType: DeliveryType?,
    val deliveryDate: MoscowDate?,
    val pointOption: PointOption?,
    val orderItemsSummary: ItemsSummary?,
    val availableActions: List<OrderAction>,
    val isPreOrder: Boolean,
    val regularBuyer: Buyer,
    val isFirstOrder: Boolean,
    val certificateReleaseIssue: LineItem?,
    val certificateOrderItems: List<OrderItem>?,
    val isRocket: Boolean,
) : Suggestion {
    /** An order still in progress: neither completed nor cancelled. */
    val isActive: Boolean
        get() = status != OrderStatus.COMPLETED && status != OrderStatus.CANCELED

    /** The certificates bought with a certificate order (the thanks page's name for [certificateOrderItems]). */
    val items: List<OrderItem>?
        get() = certificateOrderItems

    /** Orders and reservations are listed together, newest first, by this date; an order without one sorts last. */
    override val result: MoscowDate
        get() = createdAt ?: MoscowDate(java.util.Date(0))

    /** Sums of the order in roubles. */
    data class Amount(
        val total: Double,
        val discounted: Double,
        val delivery: Double,
        val paid: Double,
        val bonusPaid: Double,
        val certificatePaid: Double,
        val leftToPay: Double,
    )

    /** Who the order is for. */
    data class Buyer(
        val name: String,
        val lastName: String,
        val middleName: String?,
        val email: String,
        val phone: String,
    )

    companion object {
        /** No order yet: the initial state of the order screens. */
        val EMPTY = Order(
            id = "",
            status = OrderStatus.CREATED,
            rawStatus = "",
            userId = 0,
            createdAt = null,
            statusChangedAt = null,
            locationCode = "",
            isLegalOrder = false,
            userDescription = null,
            hasEshopCertificate = false,
            amount = null,
            certificatePayment = null,
            isOrderPaid = false,
            paymentMethod = DeliveryMethod.UNKNOWN,
            deliveryType = null,
            deliveryDate = null,
            pointOption = null,
            orderItemsSummary = null,
            availableActions = emptyList(),
            isPreOrder = false,
            regularBuyer = Buyer(name = "", lastName = "", middleName = null, email = "", phone = ""),
            isFirstOrder = false,
            certificateReleaseIssue = null,
            certificateOrderItems = null,
            isRocket = false,
        )
    }
}

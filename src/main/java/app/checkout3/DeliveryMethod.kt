package app.checkout3

/**
 * How an order is paid (the payment methods of the checkout API and of orders' payments).
 * [id] is the payment system id the backend sends for the method, where the app knows one.
 */
enum class DeliveryMethod(val id: String? = null) {
    CARD("1"),
    SBP("2"),
    CASH("3"),
    SBP_C2B,
    ONLINE,
    TINKOFF_INSTALLMENTS,
    CERTIFICATE,
    COURIER,
    PICKUP,
    DELIVERY,
    UNKNOWN;

    companion object {
        /** The method with this payment system id, or UNKNOWN. */
        fun fromId(id: String): DeliveryMethod = entries.firstOrNull { it.id == id } ?: UNKNOWN

        fun fromPaymentSystemId(paymentSystemId: String): DeliveryMethod = fromId(paymentSystemId)
    }
}

package app.checkout3

/**
 * How an order is paid (the payment methods of the checkout API and of orders' payments).
 * [id] is the payment system id the backend sends for the method, where the app knows one.
 */
enum class DeliveryMethod(val id: String? = null) {
    CARD("1"),
    SBP("2"),
    CASH("3"),
    ONLINE,
    TINKOFF_INSTALLMENTS,
    CERTIFICATE,
    PICKUP,
    DELIVERY,
    UNKNOWN;

    companion object {
        /** Paid on receipt, to the courier or at the point: the checkout's close branch takes it under this name. */
        @JvmField val COURIER = CASH

        /** Paid through SBP (customer to business): the checkout's SBP branch takes it under this name. */
        @JvmField val SBP_C2B = SBP

        /** The method with this payment system id, or UNKNOWN. */
        fun fromId(id: String): DeliveryMethod = entries.firstOrNull { it.id == id } ?: UNKNOWN

        fun fromPaymentSystemId(paymentSystemId: String): DeliveryMethod = fromId(paymentSystemId)
    }
}

package suggestion

/**
 * Status of an order as the app shows it (OrderMapper maps the backend's status codes onto it).
 * The chip colours (OrderStatusRow) and texts (OrderStatusText) are chosen by ordinal, so the
 * order of the constants matters.
 */
enum class OrderStatus {
    CREATED,
    OUT_OF_STOCK,
    WAITING_FOR_PAYMENT,
    PREORDER,
    PACKING,
    PACKED,
    ON_THE_WAY,
    CAN_BE_TAKEN,
    PARTIALLY_COMPILED,
    COMPLETED,
    CANCELED;

    /** Statuses whose chip shows the "paid" text and its trailing icon. */
    val isPaid: Boolean
        get() = this == PREORDER
}

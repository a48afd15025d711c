package app.orderflow

/** Where a step of the order status timeline stands relative to the order's current status. */
enum class FilterType {
    PAST,
    CURRENT,
    WAITING
}

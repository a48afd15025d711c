package suggestion

/**
 * Filter chips of the orders list. [query] goes to the orders API as its "just" parameter; ALL
 * sends none. The empty-list captions are picked by ordinal (OrderEmptyState).
 */
enum class OrderFilter(val query: String?) {
    ALL(null),
    NEW("new"),
    ACTIVE("active"),
    CANCELLED("cancel")
}

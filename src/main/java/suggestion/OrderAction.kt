package suggestion

/** Actions the backend allows on an order (its availableActions codes "pay" and "cancel"). */
enum class OrderAction {
    PAY,
    CANCEL
}

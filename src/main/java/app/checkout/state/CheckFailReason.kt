package app.checkout.state

/**
 * Why a chosen delivery did not pass the checkout check: not enough data to check it, a delivery
 * in another town, a courier that cannot deliver to the address or no courier address at all.
 */
enum class CheckFailReason {
    UNKNOWN,
    NOT_ENOUGH_INFO_TO_VALIDATE,
    ANOTHER_TOWN,
    CourierNotDeliverable,
    CourierEmptyAddress,
}

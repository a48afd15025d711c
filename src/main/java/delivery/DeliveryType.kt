package delivery

/** How an order reaches the buyer, from its delivery tariff's service type. */
enum class DeliveryType {
    COURIER,
    MAIL,
    PICKUP
}

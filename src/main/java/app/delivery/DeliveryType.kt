package app.delivery

/** Kind of a checkout delivery group from its id ("courier", "post", "point"); UNKNOWN for any other group. */
enum class DeliveryType {
    COURIER,
    MAIL,
    PICKUP,
    UNKNOWN,
}

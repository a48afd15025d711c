package domain

/**
 * Kind of a product's delivery option ("selfPoint", "courier", "point", "post" in the product delivery list).
 * Declaration order is the order the city picker's icons and titles use (deliveryTypeTitle0..3).
 */
enum class DeliveryPointType {
    STORE,
    COURIER,
    PICKUP,
    MAIL
}

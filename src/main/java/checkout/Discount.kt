package checkout

/** A promo applied to an order: its kind and its amount in roubles. */
data class Discount(
    val kind: DiscountType,
    val amount: Double,
)

/** How a promo reduces the order: a fixed sum, a percentage, or a gift. */
enum class DiscountType { FIXED, PERCENT, GIFT }

package app.catalog.basket

/** The basket as a whole (BasketDto.toBasketDomain): its lines, totals as the server sends them, bonuses and promo code. */
data class ItemsSummary(
    val items: List<BasketItem>,
    val quantity: Int,
    val weight: Int,
    val totalAmount: String,
    val paymentSummary: String,
    val discountAmount: String,
    val bonusEarned: String?,
    val bonusSpent: String?,
    val promoCode: PromoCode,
)

package checkout.ui

/** The check's sums: the products cost without discounts and the total to pay after every reduction. */
data class PriceBreakdown(val withoutDiscount: Double, val total: Double)

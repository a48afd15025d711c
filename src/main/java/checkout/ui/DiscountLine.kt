package checkout.ui

/** One reduction line of the check: a discount, spent bonuses or a certificate, with its amount. */
data class DiscountLine(val type: DiscountType, val numValue: Double) {
    enum class DiscountType { DISCOUNT, BONUSES, CERTIFICATE }
}

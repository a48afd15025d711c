package app.catalog.basket

/** Promo code of the basket; [isApplied] is false when the server did not accept it. */
data class PromoCode(
    val code: String?,
    val isApplied: Boolean,
    val description: String,
) {
    companion object {
        /** The basket has no promo code. */
        val EMPTY_PROMO_CODE = PromoCode(code = null, isApplied = false, description = "")
    }
}

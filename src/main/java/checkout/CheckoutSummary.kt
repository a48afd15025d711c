package checkout

import parcel.ParcelDimensions

/**
 * The checkout summary the server computes for the basket and chosen delivery: the amounts, the
 * parcel size (null when the server sends none), the loyalty account and the bonuses available.
 */
data class CheckoutSummary(
    val orderAmounts: SummaryAmounts,
    val dimensions: ParcelDimensions?,
    val loyaltyAccount: SummaryLoyaltyAccount,
    val bonusInfo: SummaryBonuses,
) {
    data class SummaryAmounts(
        val basketTotal: Double,
        val basketDiscounted: Double,
        val delivery: Double,
        val leftToPay: Double,
        val earnedBonus: Double,
    )
}

/** Bonuses the buyer may spend on this order. */
data class SummaryBonuses(val availableBonuses: Int)

/** The buyer's loyalty account balance as the summary gives it. */
data class SummaryLoyaltyAccount(val balance: Int)

package app.dashboard.model

import app.promo2.PromoCard
import app.promo2.PromoModel

/**
 * One promo of the dashboard promo shelf: a store promo (page-sale) or a platform constructor
 * promotion.
 */
sealed class PromoEntry {
    data class StorePromoEntry(val promotion: PromoModel) : PromoEntry()

    data class PlatformPromoEntry(val promotion: PromoCard) : PromoEntry()
}

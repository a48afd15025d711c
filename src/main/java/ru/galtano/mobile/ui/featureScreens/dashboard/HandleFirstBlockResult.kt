/*
 * Chooses which promo list to open for a promotion shelf section by looking only at its first
 * promo: a platform promo opens the platform promo list, anything else opens the regular list with
 * enabled set to false.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.dashboard.model.DashboardSection
import app.dashboard.model.PromoEntry
import ru.galtano.mobile.ui.featureScreens.promolist.model.PromoListArgs

class HandleFirstBlockResult(private val receiver: DashboardViewModel) : (DashboardSection.PromotionShelfSection) -> Unit {
    override fun invoke(section: DashboardSection.PromotionShelfSection) {
        // Null when the promos hold no data or the list is empty, which falls through to the
        // regular list.
        val entry = section.promos.getDataOrNull()?.firstOrNull()
        if (entry is PromoEntry.PlatformPromoEntry) {
            receiver.postSingleEvents(DashboardEvent.NavigateToPlatformPromoList)
        } else {
            receiver.postSingleEvents(DashboardEvent.NavigateToPromoList(PromoListArgs(enabled = false)))
        }
    }
}

/*
 * Turns a promo entry into a one-off dashboard event posted to the view model: store promos show
 * their title as a toast, and platform promos open the constructor for their page.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.dashboard.model.PromoEntry
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs

class HandleProductOrConstructor(private val receiver: DashboardViewModel) : (PromoEntry) -> Unit {
    override fun invoke(entry: PromoEntry) {
        when (entry) {
            is PromoEntry.StorePromoEntry -> {
                val title = entry.promotion.title
                receiver.postSingleEvents(DashboardEvent.ShowToast(title))
            }
            is PromoEntry.PlatformPromoEntry -> {
                val page = entry.promotion.page
                // A platform promo with no page posts no event at all.
                if (page != null) {
                    // The count passed is always 4, whatever the entry holds.
                    receiver.postSingleEvents(DashboardEvent.NavigateToConstructor(ConstructorArgs(path = page.path, count = 4)))
                }
            }
        }
    }
}

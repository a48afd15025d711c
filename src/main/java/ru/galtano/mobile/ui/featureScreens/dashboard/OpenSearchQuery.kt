/*
 * Treats a shelf section's title as a link path and opens it; an empty title posts no event.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.dashboard.model.DashboardSection

class OpenSearchQuery(private val receiver: DashboardViewModel) : (DashboardSection.ShelfSection) -> Unit {
    override fun invoke(section: DashboardSection.ShelfSection) {
        val query = section.title
        if (query.isNotEmpty()) {
            receiver.postSingleEvents(DashboardEvent.OpenLink(path = query))
        }
    }
}

/*
 * Logs an element view for selection_all_button to analytics, then posts navigation to the page
 * selection list, so tracking always comes before navigating.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.analytics.AnalyticsTracker

class TrackSelectionAllClick(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackElementView(
            receiver.appAnalyticsManager,
            elementName = "selection_all_button"
        )
        receiver.postSingleEvents(DashboardEvent.NavigateToPageSelectionList)
    }
}

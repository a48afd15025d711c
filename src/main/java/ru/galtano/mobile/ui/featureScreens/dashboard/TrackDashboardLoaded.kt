/*
 * Records the DASHBOARD_LOADED event with the view model's performance tracker when invoked.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.core2.AnalyticsTracker

class TrackDashboardLoaded(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        receiver.performanceTracker.track(AnalyticsTracker.Event.DASHBOARD_LOADED)
    }
}

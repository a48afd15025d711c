/*
 * Tracks the DASHBOARD subscription type with the review repository, then posts the
 * NavigateToCyteRen navigation event.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.navigation4.SubscriptionType

class TrackDashboardScreen(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        receiver.reviewRepository.track(SubscriptionType.DASHBOARD)
        receiver.postSingleEvents(DashboardEvent.NavigateToCyteRen)
    }
}

package ru.galtano.mobile.ui.featureScreens.dashboard

class TrackSelectionAllClick(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        // Logged as an element view before the navigation event is posted.
        receiver.appAnalyticsManager.trackElementView(
            elementName = "selection_all_button"
        )
        receiver.postSingleEvents(DashboardEvent.NavigateToPageSelectionList)
    }
}

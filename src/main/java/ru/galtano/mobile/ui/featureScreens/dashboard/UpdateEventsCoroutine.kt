package ru.galtano.mobile.ui.featureScreens.dashboard

import app.events.EventFilter
import app.events.EventDomain

/**
 * Coroutine, runs the events loader and hands its result to the events section.
 */
internal class UpdateEventsCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.viewActions.handle(DashboardAction.ShowPromotions(result.toContentState())) },
            UpdateEventsLoader(viewModel)::invoke,
        )
    }

    private class UpdateEventsLoader(private val viewModel: DashboardViewModel) {

        // Only the first three events are shown on the dashboard.
        suspend operator fun invoke(): List<EventDomain> {
            // take(3) keeps source order; with fewer than three events, or none, a shorter list
            // comes back without error.
            return viewModel
                .eventsRepository
                .fetchEventList(EventFilter.ALL)
                .take(3)
        }
    }
}

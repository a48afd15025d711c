package ru.galtano.mobile.ui.featureScreens.dashboard

import app.events.EventFilter
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine, runs the events loader and hands its result to [DashboardViewModel.onReduce].
 */
private class UpdateEventsCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.execute(
            loader = UpdateEventsLoader(viewModel),
            onReduce = viewModel::onReduce,
        )
    }

    private class UpdateEventsLoader(private val viewModel: DashboardViewModel) {

        // Only the first three events are shown on the dashboard.
        suspend operator fun invoke(): List<Event> {
            // take(3) keeps source order; with fewer than three events, or none, a shorter list
            // comes back without error.
            return viewModel
                .eventsRepository
                .dataSource
                .loadEvents(filter = EventFilter.ALL)
                .take(3)
        }
    }
}

/*
 * Loads the event list for a chosen filter and pushes each loading, success or failure state into
 * the EventListStore through reduce. Construction starts one load at once. Each later call cancels
 * the previous job, so only the newest request keeps writing to the store.
 */
package app.support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.events.ContentAnalytics
import app.core2.ResultState
import app.events.EventDomain
import app.events3.EventsLoadResult
import app.event.ProductSearchInteractor
import app.events.EventFilter
import app.events.store.EventListStore
import app.events3.EventPageNavigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.BaseViewModel

class EventListViewModel(
    savedState: SavedStateHandle,
    val repository: EventListStore,
    val eventsInteractor: ProductSearchInteractor,
    val analytics: ContentAnalytics
) : BaseViewModel<EventPageNavigation>(savedState) {
    /**
     * Holds the running load so the next getAllEvents call can cancel it; null only before the
     * first call.
     */
    private var loadEvents: Job? = null
    /**
     * Set by the list screen when a filter chip is picked (so a refresh reloads it) and again in the
     * success branch; progress state shows the requested one.
     */
    var filter = EventFilter.ALL

    init {
        // Runs with the initial ALL value, since nothing can change filter before init finishes.
        getAllEvents(filter)
    }

    fun getAllEvents(selectedFilter: EventFilter) {
        // Only the latest request is kept running
        loadEvents?.cancel()
        loadEvents = viewModelScope.launch {
            execute(
                onResult = { result ->
                    when (result) {
                        is ResultState.Loading -> repository.reduce(EventsLoadResult.LoadingEvents(selectedFilter))
                        is ResultState.Success -> {
                            // Loading and Failure leave filter as it was, so a failed switch from
                            // ALL to another filter keeps ALL here.
                            filter = selectedFilter
                            // The cast is unchecked: result.value is taken to be the list the
                            // fetch below returns, and a different type fails only where it is
                            // used.
                            @Suppress("UNCHECKED_CAST")
                            repository.reduce(EventsLoadResult.EventsLoadSuccess(selectedFilter, result.value as List<EventDomain>))
                        }
                        is ResultState.Failure -> repository.reduce(EventsLoadResult.EventsLoadFailed(result.parsedError))
                    }
                },
                block = { eventsInteractor.api.fetchEventList(selectedFilter) }
            )
        }
    }
}

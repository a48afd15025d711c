/*
 * Folds load results into one event-list state held in a StateFlow. reduce reads the current
 * state, builds the next one from the action and that old state, and publishes it with
 * compareAndSet. A loading action keeps events already on screen and marks them as refreshing. A
 * success decides between a whole-screen empty state and filtered content. A failure becomes an
 * inline error once content exists.
 */
package app.events.store

import app.events.EventFilter
import app.events3.EventListRequestState
import app.events3.EventListState
import app.events3.EventsLoadResult
import kotlinx.coroutines.flow.MutableStateFlow

class EventListStore {
    val state = MutableStateFlow<EventListState>(EventListState.Loading)

    fun reduce(action: EventsLoadResult) {
        // Retries until compareAndSet succeeds, so two concurrent reduce calls cannot drop each
        // other's result. The branch below may therefore run more than once and must stay free of
        // side effects.
        while (true) {
            val oldState = state.value
            val newState = when (action) {
                is EventsLoadResult.LoadingEvents -> {
                    when (oldState) {
                        is EventListState.Content -> {
                            val requestState = oldState.eventListRequestState
                            // For example, an old Content holding events e1 and e2 becomes
                            // Content(newFilter, Content(true, [e1, e2])). Any other old request
                            // state shows plain Loading under the new filter.
                            val newRequestState = if (requestState is EventListRequestState.Content) {
                                EventListRequestState.Content(true, requestState.events)
                            } else {
                                EventListRequestState.Loading
                            }
                            EventListState.Content(action.filter, newRequestState)
                        }
                        else -> EventListState.Loading
                    }
                }
                is EventsLoadResult.EventsLoadSuccess -> {
                    // Only an empty result for the ALL filter gives the full Empty state. An empty
                    // result under any other filter stays in Content with an Empty request state,
                    // so the filter stays visible.
                    if (action.filter == EventFilter.ALL && action.events.isEmpty()) {
                        EventListState.Empty
                    } else {
                        val requestState = if (action.events.isNotEmpty()) {
                            EventListRequestState.Content(false, action.events)
                        } else {
                            EventListRequestState.Empty
                        }
                        EventListState.Content(action.filter, requestState)
                    }
                }
                is EventsLoadResult.EventsLoadFailed -> {
                    // A failure while content is shown keeps the old filter and puts the error
                    // inside it. Otherwise the whole list shows the error.
                    if (oldState is EventListState.Content) {
                        val newRequestState = EventListRequestState.Error(action.error)
                        EventListState.Content(oldState.filter, newRequestState)
                    } else {
                        EventListState.Error(action.error)
                    }
                }
            }
            if (state.compareAndSet(oldState, newState)) break
        }
    }
}

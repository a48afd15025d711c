/*
 * Lays out an event list as a lazy column in declaration order: the filter row on top, one
 * EventCard for each event in state.events, then the footer.
 */
package app.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.events.EventFilter
import app.events3.EventListActions
import app.events3.EventListRequestState

class OptionsColumn(
    val state: EventListRequestState.Content,
    val selectedOption: EventFilter,
    val theme: EventListActions,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            EventFilterRow(selectedOption = selectedOption, actions = theme)
        }
        // With no events, only the filter row and the footer remain.
        lazyColumn.items(state.events) { cityEvent ->
            EventCard(event = cityEvent, actions = theme)
        }
        lazyColumn.item {
            EventListFooter(actions = theme)
        }
    }
}

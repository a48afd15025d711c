package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.EventDomain
import app.events.EventFilter
import app.events3.EventListActions

// The rows of the events list that OptionsColumn emits (written from it): the filter chips, one card per event, the footer.

@Composable
fun EventFilterRow(selectedOption: EventFilter, actions: EventListActions) {
    EnumDropdown(modifier = Modifier.padding(vertical = 12.dp), selected = selectedOption, onFilterClick = actions.onFilterClick)
}

/** The dashboard's event card (app.loyalty), full width; reported visible once when it enters composition. */
@Composable
fun EventCard(event: EventDomain, actions: EventListActions) {
    LaunchedEffect(event.id) { actions.onEventVisible(event) }
    app.loyalty.EventCard(Modifier.fillMaxWidth().padding(vertical = 12.dp).clickable { actions.onEventClick(event) }, event)
}

/** The "write to us" e-mail block under the list, as on the empty list. */
@Composable
fun EventListFooter(actions: EventListActions) {
    Column {
        Spacer(Modifier.height(24.dp))
        EmailSupportBlock(onEmailClick = actions.onEmailClick)
        Spacer(Modifier.height(24.dp))
    }
}

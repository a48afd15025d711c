/*
 * Navigation commands from the event page: going back, or opening an event's detail with
 * arguments.
 */
package app.events3

import ru.galtano.mobile.ui.featureScreens.event.page.feature.model.EventPageArgs

sealed class EventPageNavigation {
    data object NavBack : EventPageNavigation()

    data class NavigateToEventDetail(val args: EventPageArgs) : EventPageNavigation()
}

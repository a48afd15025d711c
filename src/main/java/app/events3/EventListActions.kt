/*
 * Holds the event list screen's six callbacks (back, refresh, email, filter choice, event click
 * and event becoming visible), and each one defaults to an empty lambda. Equality, hash and string
 * form are written by hand over all six function values, so two holders match only when every
 * corresponding callback is equal by its own equals.
 */
package app.events3

import app.events.EventDomain
import app.events.EventFilter

class EventListActions(
    val onBackClick: () -> Unit = {},
    val onRefreshClick: () -> Unit = {},
    val onEmailClick: () -> Unit = {},
    val onFilterClick: (EventFilter) -> Unit = {},
    val onEventClick: (EventDomain) -> Unit = {},
    val onEventVisible: (EventDomain) -> Unit = {}
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventListActions) return false

        if (onBackClick != other.onBackClick) return false
        if (onRefreshClick != other.onRefreshClick) return false
        if (onEmailClick != other.onEmailClick) return false
        if (onFilterClick != other.onFilterClick) return false
        if (onEventClick != other.onEventClick) return false
        if (onEventVisible != other.onEventVisible) return false

        return true
    }

    // Folds the six callback hashes with the 31 multiplier, in the same order that equals compares
    // them, so equal holders get equal hashes; Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = onBackClick.hashCode()
        result = 31 * result + onRefreshClick.hashCode()
        result = 31 * result + onEmailClick.hashCode()
        result = 31 * result + onFilterClick.hashCode()
        result = 31 * result + onEventClick.hashCode()
        result = 31 * result + onEventVisible.hashCode()
        return result
    }

    override fun toString(): String =
        "EventListActions(onBackClick=$onBackClick, onRefreshClick=$onRefreshClick, onEmailClick=$onEmailClick" +
            ", onFilterClick=$onFilterClick, onEventClick=$onEventClick, onEventVisible=$onEventVisible)"
}

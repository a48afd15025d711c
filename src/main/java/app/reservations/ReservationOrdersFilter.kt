/*
 * Pairs one reservation filter type with whether it is currently selected.
 */
package app.reservations

import app.group.ReservationFilterType

data class ReservationOrdersFilter(
    val type: ReservationFilterType,
    val isSelected: Boolean,
)

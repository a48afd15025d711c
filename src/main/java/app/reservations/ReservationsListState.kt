/*
 * Immutable state for the reservations list, pairing the paging of reserved orders with one filter
 * entry per filter type. INITIAL starts with idle paging and only ALL selected.
 */
package app.reservations

import app.group.ReservationFilterType
import app.group.ReservedOrderDomain
import paging2.PagingState

data class ReservationsListState(
    val paging: PagingState<ReservedOrderDomain>,
    val filters: List<ReservationOrdersFilter>,
) {

    val selectedFilter: ReservationOrdersFilter
        get() = filters.firstOrNull { it.isSelected } ?: filters.first()

    companion object {

        @JvmField
        val INITIAL: ReservationsListState = run {
            val paging = PagingState.Idle
            val filters = ReservationFilterType.values().map {
                // One entry is created per enum value, in declaration order, and only ALL starts
                // selected.
                val isSelected = it == ReservationFilterType.ALL
                ReservationOrdersFilter(
                    type = it,
                    isSelected = isSelected,
                )
            }

            ReservationsListState(
                paging = paging,
                filters = filters,
            )
        }
    }
}

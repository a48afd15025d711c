/*
 * Actions for the reservations list: a new paging state for reserved orders, or a chosen filter
 * type.
 */
package app.reservations

import app.group.ReservationFilterType
import app.group.ReservedOrderDomain
import paging2.PagingState

sealed class ReservationsAction {

    class PagingStateChanged(val pagingState: PagingState<ReservedOrderDomain>) : ReservationsAction()

    class FilterTypeSelected(val filterType: ReservationFilterType) : ReservationsAction()
}

package reservationstate

import app.group.ReservedOrderDomain

/** State of the reservation screen, changed only through ReservationDetailStore.onEvent. */
data class ReservationDetailState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val reservation: ReservedOrderDomain?,
    val isProgressVisible: Boolean,
    val isCancelDialogVisible: Boolean,
    /** Whether push updates for reservations are on; null until the status is known. */
    val notificationStatus: Boolean?,
) {
    companion object {
        val Initial = ReservationDetailState(
            isLoading = true,
            errorMessage = null,
            reservation = null,
            isProgressVisible = false,
            isCancelDialogVisible = false,
            notificationStatus = null,
        )
    }
}

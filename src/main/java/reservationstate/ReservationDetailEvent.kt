/*
 * Lists the events ReservationDetailStore folds into ReservationDetailState; each event carries at
 * most one value.
 */
package reservationstate

import app.group.ReservedOrderDomain

/** What ReservationDetailStore folds into ReservationDetailState. */
sealed class ReservationDetailEvent {
    class Failed(val message: String) : ReservationDetailEvent()
    object Loading : ReservationDetailEvent()
    class Loaded(val reservation: ReservedOrderDomain) : ReservationDetailEvent()
    object ShowProgress : ReservationDetailEvent()
    object HideProgress : ReservationDetailEvent()
    class CancelDialogVisibilityChanged(val visible: Boolean) : ReservationDetailEvent()
    /**
     * status here is never null, while the state's notificationStatus may be.
     */
    class NotificationStatusChanged(val status: Boolean) : ReservationDetailEvent()
}

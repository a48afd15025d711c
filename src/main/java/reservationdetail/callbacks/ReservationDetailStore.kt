/*
 * Holds the reservation detail screen state in one MutableStateFlow and changes it only through
 * `onEvent`. Each event is turned into a `copy` of the current state, and collectors of `state`
 * see every result.
 */
package reservationdetail.callbacks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import reservationstate.ReservationDetailEvent
import reservationstate.ReservationDetailState

class ReservationDetailStore {
    /**
     * Starts from `Initial`; which flags that sets comes from ReservationDetailState.
     */
    val state = MutableStateFlow(ReservationDetailState.Initial)

    fun onEvent(event: ReservationDetailEvent) {
        // `update` applies each copy atomically. `Failed` keeps any reservation already loaded and
        // only sets the message. `Loaded` and `Loading` both clear the error, and only `Loading`
        // sets `isLoading` to true.
        when (event) {
            is ReservationDetailEvent.Failed -> state.update { it.copy(isLoading = false, errorMessage = event.message) }
            is ReservationDetailEvent.Loading -> state.update { it.copy(isLoading = true, errorMessage = null) }
            is ReservationDetailEvent.Loaded -> state.update { it.copy(isLoading = false, reservation = event.reservation, errorMessage = null) }
            is ReservationDetailEvent.ShowProgress -> state.update { it.copy(isProgressVisible = true) }
            is ReservationDetailEvent.HideProgress -> state.update { it.copy(isProgressVisible = false) }
            is ReservationDetailEvent.CancelDialogVisibilityChanged -> state.update { it.copy(isCancelDialogVisible = event.visible) }
            is ReservationDetailEvent.NotificationStatusChanged -> state.update { it.copy(notificationStatus = event.status) }
        }
    }
}

/*
 * Keeps the reservation map screen state in one state flow and changes it through handleEvent. The
 * state starts as Loading. ReservationInit replaces it with Content, and ShowLoading and ShowError
 * replace it outright. Every other event works from the current value. The copy-based events leave
 * any non-Content state as it is. Each change goes through update, which reruns its lambda if the
 * value changed in the meantime, so these lambdas should only compute the new value.
 */
package app.reservationmap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import reservation.map.MapReservationState
import reservation.map.ReservationEvent

class ReservationMapViewModel {

    val _state: MutableStateFlow<MapReservationState> =
        MutableStateFlow(MapReservationState.Loading)

    fun handleEvent(event: ReservationEvent) {
        when (event) {
            is ReservationEvent.SearchQuery -> {
                _state.update { value ->
                    when (value) {
                        is MapReservationState.Content -> value.copy(
                            query = event.query,
                        )

                        else -> value
                    }
                }
            }

            is ReservationEvent.UpdateList -> {
                _state.update { value ->
                    when (value) {
                        is MapReservationState.Content -> value.copy(
                            searchResultPoints = event.items
                        )

                        else -> value
                    }
                }
            }

            is ReservationEvent.ReservationInit -> {
                // A present quantityInfo means the point was set by a previous reservation. For
                // example, quantityInfo = null gives selectedPoint = null and
                // isPointSetByPreviousReserve = false.
                val actualPoint = event.quantityInfo?.actualPoint
                val isPointSetByPreviousReserve = event.quantityInfo != null
                _state.update {
                    // Builds a fresh Content, so the query, search results and any fields not
                    // passed here take their constructor defaults instead of the previous values.
                    MapReservationState.Content(
                        product = event.product,
                        points = event.points,
                        selectedPoint = actualPoint,
                        reservationFlow = event.flowType,
                        isPointSetByPreviousReserve = isPointSetByPreviousReserve,
                    )
                }
            }

            ReservationEvent.ShowLoading -> {
                _state.update { MapReservationState.Loading }
            }

            is ReservationEvent.ShowError -> {
                _state.update { MapReservationState.Error(event.error) }
            }

            is ReservationEvent.UpdatePoints -> {
                // event.run is called only on Content; for Loading or Error the old value is kept
                // unchanged.
                _state.update { value ->
                    val new = when (value) {
                        is MapReservationState.Content -> event.run(value)
                        else -> null
                    }
                    new ?: value
                }
            }

            is ReservationEvent.ChangeVisibility -> {
                // isVisible is stored as the location permission flag, and only on Content.
                _state.update { value ->
                    when (value) {
                        is MapReservationState.Content -> value.copy(
                            isLocationPermissionGranted = event.isVisible
                        )

                        else -> value
                    }
                }
            }

            is ReservationEvent.IncreaseReservedQuantity -> {
                // The remaining events go through updateReservationFlow, whose lambda receiver
                // exposes reserveFlow, receiverSheet, allQuantity and copy; each branch builds its
                // change from that receiver.
                _state.update { value ->
                    value.updateReservationFlow {
                        // Unlike the decrease branch, this one also passes the receiver's
                        // allQuantity.
                        reserveFlow.increaseReserve(event.quantity, allQuantity)
                    }
                }
            }

            is ReservationEvent.DecreaseReservedQuantity -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        reserveFlow.decreaseReserve(event.quantity)
                    }
                }
            }

            is ReservationEvent.UpdateReceiver -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        // The event is itself callable and is applied to the receiver, so the
                        // change it makes is defined by the event type.
                        event(this)
                    }
                }
            }

            is ReservationEvent.ChangeBottomSheetLoading -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        reserveFlow.changeBottomDetailsLoading(event.isLoading)
                    }
                }
            }

            is ReservationEvent.ShowReservationError -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        // Only reserveFlow is swapped through copy; the receiver's other fields
                        // are kept.
                        copy(
                            reserveFlow = reserveFlow.changeReservationError(event.reservationError)
                        )
                    }
                }
            }

            is ReservationEvent.ChangeReceiverBtmSheetVisibility -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        // The receiver sheet is rebuilt through its invoke, with isOpen taken from
                        // the event.
                        copy(receiverSheet = receiverSheet.invoke(isOpen = event.value))
                    }
                }
            }

            is ReservationEvent.SaveUserAfterEdition -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        // Passes the whole receiver to saveUserAfterEditionScreen, not just the
                        // user.
                        reserveFlow.saveUserAfterEditionScreen(this)
                    }
                }
            }

            is ReservationEvent.ChangeReceiverEmail -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        receiverSheet.updateEmailInput(event.email)
                    }
                }
            }

            is ReservationEvent.ChangeReceiverName -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        receiverSheet.updateNameInput(event.name)
                    }
                }
            }

            is ReservationEvent.ChangeReceiverPhone -> {
                _state.update { value ->
                    value.updateReservationFlow {
                        receiverSheet.updatePhoneInput(event.phone)
                    }
                }
            }
        }
    }
}

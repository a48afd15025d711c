package reservationmapstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import points.ReservationPoints

/** Store of the reservation map: the latest reservation points (null until the first arrive). */
class ReservationMapStoreV2 {
    val state = MutableStateFlow(ReservationMapStateV2())

    fun dispatch(event: ReservationMapEventV2) {
        state.update { current ->
            when (event) {
                is ReservationMapEventV2.UpdatePoints -> current.copy(points = event.points)
            }
        }
    }
}

data class ReservationMapStateV2(
    val points: ReservationPoints? = null,
)

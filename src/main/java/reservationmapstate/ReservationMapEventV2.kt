package reservationmapstate

import points.ReservationPoints

/** What changes the reservation map's state. */
sealed class ReservationMapEventV2 {
    /** New reservation points from the map points manager. */
    class UpdatePoints(val points: ReservationPoints) : ReservationMapEventV2()
}

/*
 * Passes a tapped point from the list straight to actions.onPointClick.
 */
package app.reservationmap

import mapstate.MapReservationActions
import points.PointUi

internal fun PointClickAction(
    actions: MapReservationActions,
    point: PointUi,
) {
    actions.onPointClick(point)
}

/*
 * Draws one tappable entry of the point list. The whole entry, padded 20dp on each side, is
 * clickable and sends the tap through PointClickAction to onPointClick. ShowAddressPoint gets the
 * point id, title and formatted address, plus a flag that is true only when state.pointMarks.byId
 * holds a non-null entry for this id.
 */
package app.reservationmap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mapstate.MapReservationActions
import reservation.map.MapReservationState
import points.PointUi
import reservationui.ShowAddressPoint
import reservationui.formatTitle
import theme.LocalStrings

@Composable
internal fun PointItemContent(
    point: PointUi,
    actions: MapReservationActions,
    state: MapReservationState.Content,
) {
    val onClick: () -> Unit = { PointClickAction(actions, point) }
    ShowAddressPoint(
        Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp),
        point.id,
        point.info.title,
        LocalStrings.current.formatAddress(formatTitle(point.location)),
        state.pointMarks.byId[point.id] != null,
    )
}

/*
 * Groups the map-screen callbacks, each defaulting to a no-op, and the map-view init callback runs
 * with the map content state as its receiver.
 */
package reservation.map

import com.yandex.mapkit.mapview.MapView

data class MapActions(
    val onMapViewInitialized: MapReservationState.Content.(MapView?) -> Unit = { _ -> },
    val onMapViewReleased: () -> Unit = {},
    val onPlusClick: () -> Unit = {},
    val onMinusClick: () -> Unit = {},
    val onLocationClick: () -> Unit = {},
    val onBackClick: () -> Unit = {}
)

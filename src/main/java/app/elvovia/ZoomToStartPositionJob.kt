/*
 * After a 300 ms pause, picks where the map first looks: the user's location if the store's
 * permission flag is set, otherwise the start point. With no start point, nothing is posted.
 */
package app.elvovia

import app.cityfilter.CityFilterNavigation
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.delay

class ZoomToStartPositionJob(
    private val viewModel: ElvoViaViewModel,
    private val startPoint: Point?,
) {
    suspend fun run() {
        // The flag is read after the delay, so a change made during the pause still counts.
        delay(300)
        if (viewModel.store.stateFlow.value.isLocationPermissionGranted) {
            viewModel.postSingleEvents(CityFilterNavigation.ShowUserLocation)
        } else {
            startPoint?.also { point ->
                viewModel.postSingleEvents(CityFilterNavigation.CenterMap(point))
            }
        }
    }
}

package ru.galtano.mobile.ui.featureScreens.reservationMap

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import dagger.hilt.android.AndroidEntryPoint
import reservationmapstate.ReservationMapEffectV2
import ru.galtano.mobile.ui.featureScreens.reservationMapV2.ReservationMapV2ViewModel
import systembars.SystemBarsController

/**
 * Shops map for reserving a product (opened with ReservationMapArgs under "data"). The map fills
 * the screen; a tapped placemark arrives in onPointSelected.
 */
@AndroidEntryPoint
class ReservationMapFragment : Hilt_ReservationMapFragment<ReservationMapEffectV2, ReservationMapV2ViewModel>() {

    override val viewModel: ReservationMapV2ViewModel by viewModels()

    override val systemBarsController: SystemBarsController.MapViewConfigBuilder = SystemBarsController.MapViewConfigBuilder

    /** Set when the map view is created, cleared when it is released. */
    override var mapView: MapView? = null

    @Composable
    override fun Content() {
        AndroidView(
            factory = { context -> MapView(context).also { mapView = it } },
            modifier = Modifier.fillMaxSize(),
            onRelease = { mapView = null },
        )
    }

    /** A tapped placemark (or the user's location) is centred at street zoom. */
    override fun onPointSelected(point: Point) {
        moveCamera(point, 17f)
    }

    fun closeScreen() {
        findNavController().popBackStack()
    }
}

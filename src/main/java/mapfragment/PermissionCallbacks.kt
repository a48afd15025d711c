package mapfragment

import android.Manifest
import ru.galtano.mobile.ui.featureScreens.reservationMapV2.base.BaseComposeMapFragment

/** Location is held: the user's location is asked for and shown. */
class PermissionGrantedCallback(private val fragment: BaseComposeMapFragment<*, *>) : () -> Unit {
    override fun invoke() {
        fragment.requestUserLocation()
    }
}

/** Location is not held yet: the user is asked for fine and coarse location. */
class PermissionDeniedCallback(private val fragment: BaseComposeMapFragment<*, *>) : () -> Unit {
    override fun invoke() {
        fragment.permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        )
    }
}

/** Location was denied before and the system allows asking again: the user is asked once more. */
class PermissionRationaleCallback(private val fragment: BaseComposeMapFragment<*, *>) : () -> Unit {
    override fun invoke() {
        fragment.permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        )
    }
}

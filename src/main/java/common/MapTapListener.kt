package common

import app.marker2.TextMarkerImage
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import ru.galtano.mobile.ui.featureScreens.reservationMapV2.base.BaseComposeMapFragment

/**
 * The cluster listener of the reservation map's placemark collection: a new cluster shows the
 * number of its placemarks, and a tap on it brings the camera to it two zoom levels closer.
 * [kind] is the listener kind the fragment builds it with (1, its only use).
 */
class MapTapListener(
    private val fragment: BaseComposeMapFragment<*, *>,
    private val kind: Int,
) : ClusterListener {

    override fun onClusterAdded(cluster: Cluster) {
        val context = fragment.context ?: return
        cluster.appearance.setIcon(TextMarkerImage(context, cluster.size.toString()))
        cluster.addClusterTapListener { tapped ->
            val zoom = fragment.getMapView()?.map?.cameraPosition?.zoom ?: return@addClusterTapListener true
            fragment.moveCamera(tapped.appearance.geometry, zoom + 2f)
            true
        }
    }
}

package map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterTapListener

import utils.orZero

import logging.Logger as Logger2

import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment

/**
 * ClusterZoomTapListener class for handling taps on clusters on the map and zooming to show all placemarks in the cluster.
 *
 * @param fragment BaseComposeMapFragment associated with the map.
 */
class ClusterZoomTapListener(private val fragment: BaseComposeMapFragment<*, *>) : ClusterTapListener {

    /**
     * Called when a cluster is tapped.
     *
     * @param cluster The tapped cluster.
     * @return `true` if the event is handled, `false` otherwise.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        // Get the list of placemarks in the cluster
        val placemarksFromCluster = cluster.placemarks

        // When mapView is null the camera never moves, yet the tap is still reported as handled.
        fragment.mapView?.let { view ->
            val topRight = placemarksFromCluster
                .map { it.geometry.latitude }
                .maxOrNull()
                .orZero()
            val topLeft = placemarksFromCluster
                .map { it.geometry.latitude }
                .minOrNull()
                .orZero()
            val bottomRight = placemarksFromCluster
                .map { it.geometry.longitude }
                .maxOrNull()
                .orZero()
            val bottomLeft = placemarksFromCluster
                .map { it.geometry.longitude }
                .minOrNull()
                .orZero()

            // Skips the move when all four bounds are 0.0. That covers an empty cluster, and also
            // one whose placemarks all sit at latitude 0 and longitude 0.
            if (topRight != 0.0 || topLeft != 0.0 || bottomRight != 0.0 || bottomLeft != 0.0) {
                // Create Point objects for the top-right and bottom-left corners of the bounding box
                val pointTopLeft = Point(topRight, bottomRight)
                // The first point holds the largest latitude and longitude; this one holds the
                // smallest.
                val pointBottomRight = Point(topLeft, bottomLeft)

                // Create a BoundingBox from the top-right and bottom-left points
                val boundingBox = BoundingBox(pointTopLeft, pointBottomRight)

                // Create a Geometry object from the BoundingBox
                val geometry = Geometry.fromBoundingBox(boundingBox)

                // Retrieve the camera position from the map with the calculated geometry
                var cameraPosition: CameraPosition = view.map.cameraPosition(geometry)

                // Lowering zoom by 0.8 zooms out past the fitted box, leaving a margin around the
                // placemarks. For example, a fitted zoom of 14.0 becomes 13.2.
                try {
                    // Create a new camera position with adjusted zoom level
                    cameraPosition = CameraPosition(
                        cameraPosition.target,
                        cameraPosition.zoom - 0.8f,
                        cameraPosition.azimuth,
                        cameraPosition.tilt
                    )

                    // Move the map camera to the new position
                    view.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 1f), null)
                } catch (e: Exception) {
                    // Log the camera position if moving the camera fails
                    Logger2.tag("BASE_MAP_FRAGMENT")
                    // cameraPosition still holds the fitted value if the constructor threw, or the
                    // adjusted one if move threw.
                    Logger2.logInfo("target = ${cameraPosition.target}, zoom = ${cameraPosition.zoom}")
                }
            }
        }

        // Indicate that the tap event is handled
        return true
    }
}

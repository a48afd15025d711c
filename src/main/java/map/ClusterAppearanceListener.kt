package map

import app.marker2.TextMarkerImage

import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener

import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment

/**
 * ClusterAppearanceListener class for handling appearance changes of clusters on the map.
 *
 * @property fragment The BaseComposeMapFragment associated with the map.
 */
class ClusterAppearanceListener(val fragment: BaseComposeMapFragment<*, *>) : ClusterListener {

    /**
     * Called when a cluster is added to the map.
     *
     * @param cluster The added cluster.
     */
    override fun onClusterAdded(cluster: Cluster) {
        // Set the icon for the cluster appearance with the number of placemarks in the cluster
        fragment.context?.let {
            // Without a context, the cluster keeps its default icon and gets no tap listener,
            // because both steps run only inside this block.
            cluster.appearance.setIcon(
                // Create an image with the size of the cluster
                TextMarkerImage(
                    it,
                    text = cluster.size.toString()
                )
            )

            // Set up a tap listener for the cluster
            cluster.addClusterTapListener(fragment.clusterListener)
        }
    }

}

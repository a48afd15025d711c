/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    private final PlacemarkMapObject appearance;
    private final List<PlacemarkMapObject> placemarks;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(Map map, List<PlacemarkMapObject> placemarks, Point center) {
        this.placemarks = placemarks;
        this.appearance = new PlacemarkMapObject(map, center, null, null);
        appearance.addTapListener((mapObject, point) -> tap());
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public int getSize() {
        return placemarks.size();
    }

    public void addClusterTapListener(ClusterTapListener listener) {
        tapListeners.add(listener);
    }

    boolean tap() {
        for (int i = tapListeners.size() - 1; i >= 0; i--) {
            if (tapListeners.get(i).onClusterTap(this)) return true;
        }
        return false;
    }
}

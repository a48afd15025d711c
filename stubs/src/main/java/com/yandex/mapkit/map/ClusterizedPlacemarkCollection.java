/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class ClusterizedPlacemarkCollection extends MapObject {
    private final ClusterListener listener;
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private final List<Cluster> clusters = new ArrayList<>();
    private double clusterRadius = -1;
    private int minZoom;

    ClusterizedPlacemarkCollection(Map map, ClusterListener listener) {
        super(map);
        this.listener = listener;
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view, IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(map, point, view, style);
        placemarks.add(placemark);
        map.changed();
        return placemark;
    }

    /**
     * Groups placemarks that lie within clusterRadius pixels of each other while the camera zoom is at most
     * minZoom; each group of two or more is shown as one cluster and reported to the listener. It is done
     * again after every camera move.
     */
    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
        recluster();
        map.changed();
    }

    public void clear() {
        placemarks.clear();
        clusters.clear();
        map.changed();
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    void recluster() {
        clusters.clear();
        if (clusterRadius < 0 || map.getCameraPosition().getZoom() > minZoom) return;
        List<PlacemarkMapObject> left = new ArrayList<>(placemarks);
        while (!left.isEmpty()) {
            PlacemarkMapObject first = left.remove(0);
            double[] origin = map.toScreen(first.getGeometry());
            List<PlacemarkMapObject> group = new ArrayList<>();
            group.add(first);
            for (int i = left.size() - 1; i >= 0; i--) {
                double[] other = map.toScreen(left.get(i).getGeometry());
                if (Math.hypot(other[0] - origin[0], other[1] - origin[1]) <= clusterRadius) group.add(left.remove(i));
            }
            if (group.size() < 2) continue;
            double lat = 0, lon = 0;
            for (PlacemarkMapObject p : group) {
                lat += p.getGeometry().getLatitude();
                lon += p.getGeometry().getLongitude();
            }
            Cluster cluster = new Cluster(map, group, new Point(lat / group.size(), lon / group.size()));
            clusters.add(cluster);
            if (listener != null) listener.onClusterAdded(cluster);
        }
    }

    void collectShown(List<PlacemarkMapObject> shown) {
        List<PlacemarkMapObject> clustered = new ArrayList<>();
        for (Cluster cluster : clusters) {
            clustered.addAll(cluster.getPlacemarks());
            shown.add(cluster.getAppearance());
        }
        for (PlacemarkMapObject placemark : placemarks) {
            if (!clustered.contains(placemark)) shown.add(placemark);
        }
    }
}

/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map) {
        super(map);
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view) {
        return addPlacemark(point, view, new IconStyle());
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view, IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(map, point, view, style);
        children.add(placemark);
        map.changed();
        return placemark;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(map, listener);
        children.add(collection);
        return collection;
    }

    public void remove(MapObject mapObject) {
        children.remove(mapObject);
        map.changed();
    }

    public void clear() {
        children.clear();
        map.changed();
    }

    /** The placemarks and cluster icons as drawn now, in drawing order. */
    public List<PlacemarkMapObject> getShownPlacemarks() {
        List<PlacemarkMapObject> shown = new ArrayList<>();
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) shown.add((PlacemarkMapObject) child);
            else if (child instanceof ClusterizedPlacemarkCollection) ((ClusterizedPlacemarkCollection) child).collectShown(shown);
        }
        return shown;
    }
}

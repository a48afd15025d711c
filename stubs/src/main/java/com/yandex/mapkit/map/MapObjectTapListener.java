/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}

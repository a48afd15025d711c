/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ViewProvider view;
    private ImageProvider icon;
    private IconStyle iconStyle;

    PlacemarkMapObject(Map map, Point geometry, ViewProvider view, IconStyle iconStyle) {
        super(map);
        this.geometry = geometry;
        this.view = view;
        this.iconStyle = iconStyle != null ? iconStyle : new IconStyle();
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
        map.changed();
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
        this.view = null;
        map.changed();
    }

    public ViewProvider getView() {
        return view;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }
}

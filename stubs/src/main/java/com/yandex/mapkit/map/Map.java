/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final double TILE = 256.0;
    private final MapView view;
    private final MapObjectCollection mapObjects;
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);
    private boolean rotateGesturesEnabled = true;

    public Map(MapView view) {
        this.view = view;
        this.mapObjects = new MapObjectCollection(this);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves at once; the animation is not played. */
    public void move(CameraPosition position) {
        cameraPosition = position;
        for (MapObject child : mapObjects.children) {
            if (child instanceof ClusterizedPlacemarkCollection) ((ClusterizedPlacemarkCollection) child).recluster();
        }
        changed();
    }

    /**
     * In this stub, the animation argument is ignored: the camera jumps to the position at once,
     * and the callback runs immediately on the same call, always with true. Yandex MapKit instead
     * plays the animation over its duration and calls back only when the move ends, passing false
     * if the move was cut short.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        move(position);
        if (callback != null) callback.onMoveFinished(true);
    }

    /** The camera position that fits the geometry's bounding box into the view. */
    public CameraPosition cameraPosition(Geometry geometry) {
        BoundingBox box = geometry.getBoundingBox();
        Point sw = box.getSouthWest();
        Point ne = box.getNorthEast();
        Point center = new Point((sw.getLatitude() + ne.getLatitude()) / 2, (sw.getLongitude() + ne.getLongitude()) / 2);
        double dx = Math.abs(worldX(ne) - worldX(sw));
        double dy = Math.abs(worldY(ne) - worldY(sw));
        double zoom = 21.0;
        if (dx > 0) zoom = Math.min(zoom, log2(width() / dx));
        if (dy > 0) zoom = Math.min(zoom, log2(height() / dy));
        return new CameraPosition(center, (float) Math.max(0.0, zoom), 0f, 0f);
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    /** Screen pixel position of point in the view for the current camera (Web Mercator). */
    public double[] toScreen(Point point) {
        double scale = Math.pow(2.0, cameraPosition.getZoom());
        Point target = cameraPosition.getTarget();
        return new double[]{
                width() / 2 + (worldX(point) - worldX(target)) * scale,
                height() / 2 + (worldY(point) - worldY(target)) * scale
        };
    }

    void changed() {
        if (view != null) view.render();
    }

    private double width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
    }

    private double height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
    }

    private static double worldX(Point p) {
        return (p.getLongitude() + 180.0) / 360.0 * TILE;
    }

    private static double worldY(Point p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, p.getLatitude()))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE;
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}

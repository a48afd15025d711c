/* Stand-in for Yandex MapKit (com.yandex.mapkit, not served by the Maven registry): a plain renderer that keeps
 * its objects (placemarks, camera position, clusters, taps) so the app's map code runs. No tiles, no network. */
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;

/** Shows each placemark's view (or icon) at its projected position; a click on it is a tap on the placemark. */
public class MapView extends FrameLayout {
    private final Map map = new Map(this);
    private boolean started;
    private boolean noninteractive;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Map getMap() {
        return map;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void setNoninteractive(boolean noninteractive) {
        this.noninteractive = noninteractive;
    }

    /** Rebuilds the shown views from the map objects. */
    public void render() {
        removeAllViews();
        for (PlacemarkMapObject placemark : map.getMapObjects().getShownPlacemarks()) {
            View child;
            if (placemark.getView() != null) {
                child = placemark.getView().getView();
            } else {
                ImageView image = new ImageView(getContext());
                if (placemark.getIcon() != null) image.setImageBitmap(placemark.getIcon().getImage());
                child = image;
            }
            if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
            child.setTag(placemark);
            if (!noninteractive) child.setOnClickListener(v -> placemark.tap(placemark.getGeometry()));
            addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof PlacemarkMapObject)) continue;
            PlacemarkMapObject placemark = (PlacemarkMapObject) child.getTag();
            double[] xy = map.toScreen(placemark.getGeometry());
            PointF anchor = placemark.getIconStyle().getAnchor();
            child.setTranslationX((float) (xy[0] - anchor.x * child.getWidth()));
            child.setTranslationY((float) (xy[1] - anchor.y * child.getHeight()));
        }
    }
}

/*
 * Supplies MapScreenConfig with everything for one map place: its point as the center, the place
 * itself as data, a view inflater, and a binder built over the bitmap map. All four values are
 * created in the constructor, and each getter returns the same instance on every call.
 */
package app.reservationmap;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.shelf2.ShelfMiscComposable;

import binding.ItemLayoutBinding;

import com.yandex.mapkit.geometry.Point;

import domain.MapPlace;

import java.util.Map;

import kotlin.Unit;

import map.MapScreenConfig;

import ui.screens.DebugScreenLambda;

import kotlin.jvm.functions.Function2;

public final class MapObjectFactory extends MapScreenConfig {
    public final ShelfMiscComposable inflater;

    public MapObjectFactory(MapPlace place, Map<String, Bitmap> map) {
        // The point is read once here, so center() keeps returning this value even if the place
        // later reports a different point.
        this.location = place.getPoint();
        this.mapState = place;
        this.inflater = new ShelfMiscComposable(4);
        this.bitmapCache = new DebugScreenLambda(map, 2);
    }

    @Override
    public final Point center() {
        return this.location;
    }

    @Override
    public final Object data() {
        return this.mapState;
    }

    @Override
    public final Function2<ItemLayoutBinding, MapPlace, Unit> contentBinder() {
        return this.bitmapCache;
    }

    @Override
    public final Function2<LayoutInflater, ViewGroup, ItemLayoutBinding> viewInflater() {
        return this.inflater;
    }

    public final DebugScreenLambda bitmapCache;
    public final Point location;
    public final MapPlace mapState;
}

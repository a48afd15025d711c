/*
 * Describes one city as a map cluster item. The point comes from CityFilterValue.toPoint, views
 * are inflated as ItemLayoutBinding through a stored lambda, and each view is bound by setting its
 * start image from a map of pin bitmaps keyed by icon url. The overridden accessors return these
 * stored values, with the city itself as the item's data.
 */
package app.elvovia;

import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import binding.ItemLayoutBinding;

import com.yandex.mapkit.geometry.Point;

import java.util.Map;

import kotlin.Unit;

import map.MapScreenConfig;

import ru.galtano.mobile.domain.filters.model.CityFilterValue;

public final class CityClusterItem extends MapScreenConfig {
    public final CityFilterValue city;
    public final Function2<LayoutInflater, ViewGroup, ItemLayoutBinding> inflater;
    public final Function2<ItemLayoutBinding, CityFilterValue, Unit> iconProvider;
    public final Point point;

    @Override
    public final Function2<ItemLayoutBinding, CityFilterValue, Unit> contentBinder() {
        return this.iconProvider;
    }

    @Override
    public final Function2<LayoutInflater, ViewGroup, ItemLayoutBinding> viewInflater() {
        return this.inflater;
    }

    @Override
    public final Point center() {
        return this.point;
    }

    @Override
    public final Object data() {
        return this.city;
    }

    public CityClusterItem(CityFilterValue cityFilterValue, Map<String, Bitmap> map) {
        this.point = cityFilterValue.toPoint();
        this.city = cityFilterValue;
        this.inflater = (inflater, parent) -> ItemLayoutBinding.inflate(inflater, parent);
        // The city's pin picture, looked up by its pin url in the bitmap map given here.
        this.iconProvider = (binding, city) -> {
            // The lambda captures the map by reference, so it reads the map's contents at bind
            // time, and it uses the city passed to it rather than this.city.
            Bitmap pin = map.get(city.getIconPinUrl());
            // A url with no entry in the map leaves the image as inflated; no fallback picture is
            // set.
            if (pin != null) {
                binding.imageStart.setImageBitmap(pin);
            }
            return Unit.INSTANCE;
        };
    }
}

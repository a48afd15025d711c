/*
 * Computes a swipe threshold between two float positions. Each position is looked up in the anchor
 * map, transform chooses a ThresholdConfig for that pair of anchors, and the config is evaluated
 * with the stored Density.
 */
package app.ui.extensions;

import kotlin.collections.MapsKt;

import androidx.compose.material.ThresholdConfig;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.unit.Density;

import java.util.Map;

public final class FloatMapInterpolator implements Function2 {
    public final Object map;
    public final Function2 transform;
    public final Density spec;

    public FloatMapInterpolator(Map map, Function2 transform, Density spec) {
        this.map = map;
        this.transform = transform;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Float from = (Float) obj;
        float fromValue = from;
        Float to = (Float) obj2;
        float toValue = to;
        Object map = this.map;
        // MapsKt.getValue throws NoSuchElementException if either position is not a key of map.
        Object fromAnchor = MapsKt.getValue((Map) map, from);
        Object toAnchor = MapsKt.getValue((Map) map, to);
        return ((ThresholdConfig) this.transform.invoke(fromAnchor, toAnchor)).computeThreshold(this.spec, fromValue, toValue);
    }
}

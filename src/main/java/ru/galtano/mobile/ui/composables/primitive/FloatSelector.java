/*
 * Picks one of two captured floats by a Boolean: true returns $textStyle and false returns
 * $colors, boxed as Float; a null or non-Boolean argument throws on the cast or the unboxing.
 */
package ru.galtano.mobile.ui.composables.primitive;

import kotlin.jvm.functions.Function1;

public final class FloatSelector implements Function1 {
    public final float $colors;
    public final float $textStyle;

    public FloatSelector(float textStyle, float colors) {
        this.$textStyle = textStyle;
        this.$colors = colors;
    }

    @Override
    public Object invoke(Object selected) {
        return ((Boolean) selected).booleanValue() ? this.$textStyle : this.$colors;
    }
}

/*
 * Returns the stored dp value rounded to pixels at the stored Density, whatever size is passed in;
 * AnimatedHeightContent uses it as the slide-out offset.
 */
package promo.detail;

import androidx.compose.ui.unit.Density;

import compose.DensityBridge;

import kotlin.jvm.functions.Function1;

public final class DpMapper implements Function1 {
    public final Density density;
    public final int dp;

    public DpMapper(final Density density, final int dp) {
        this.density = density;
        this.dp = dp;
    }

    @Override
    public Object invoke(Object size) {
        // The size is unboxed, but it does not affect the result.
        size = ((Number)((Integer) size)).intValue();
        final float dp = (float)this.dp;
        return DensityBridge.roundToPx(this.density, dp);
    }
}

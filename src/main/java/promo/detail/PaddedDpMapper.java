/*
 * Like DpMapper, but adds 50 dp to the stored base first. With a base of 800 dp it returns the
 * pixel count for 850 dp at the given density; AnimatedHeightContent uses it for the slide-in
 * offset.
 */
package promo.detail;

import androidx.compose.ui.unit.Density;

import compose.DensityBridge;

import kotlin.jvm.functions.Function1;

public final class PaddedDpMapper implements Function1 {
    public final Density density;
    public final int baseDp;

    public PaddedDpMapper(final Density density, final int baseDp) {
        this.density = density;
        this.baseDp = baseDp;
    }

    @Override
    public Object invoke(Object size) {
        // The incoming size is unboxed but never used.
        size = ((Number)((Integer) size)).intValue();
        // The base height plus a 50 dp margin, converted to pixels.
        final float dp = (float)(this.baseDp + 50);
        return DensityBridge.roundToPx(this.density, dp);
    }
}

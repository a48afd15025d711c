/*
 * Holds every argument of one ItemMetrics.PagerIndicator call, including the page count, selected
 * index, indicator geometry and three colors. invoke replays the call with the Composer passed as
 * its first argument.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import Yd.n_2;

/* Re-invokes the pager indicator composable with the captured arguments. */
public final class PagerIndicatorRestart implements n_2 {
    public final Modifier modifier;
    public final E.K_2 pagerState;
    public final int pageCount;
    public final int selectedIndex;
    public final s0.U_2 indicatorShape;
    public final float indicatorWidth;
    public final boolean fixedWidth;
    /**
     * Boxed so that it can be null; it is forwarded unchanged.
     */
    public final Integer maxIndicators;
    public final float spacing;
    /**
     * The three colors are kept as raw long values and passed on in this order: active, inactive,
     * track.
     */
    public final long activeColor;
    public final long inactiveColor;
    public final long trackColor;
    public final int changed;
    public final int defaults;
    
    public PagerIndicatorRestart(final Modifier modifier, final E.K_2 pagerState, final int pageCount, final int selectedIndex, final s0.U_2 indicatorShape, final float indicatorWidth, final boolean fixedWidth, final Integer maxIndicators, final float spacing, final long activeColor, final long inactiveColor, final long trackColor, final int changed, final int defaults) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.selectedIndex = selectedIndex;
        this.indicatorShape = indicatorShape;
        this.indicatorWidth = indicatorWidth;
        this.fixedWidth = fixedWidth;
        this.maxIndicators = maxIndicators;
        this.spacing = spacing;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.trackColor = trackColor;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    /**
     * The second argument must be a non-null Number, or the cast or the getClass call throws; the
     * flags are built from the stored changed value instead.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of the stored changed value is set before Al.y_2.r is applied, so 8 becomes 9.
        final int flags = Al.y_2.r(this.changed | 0x1);
        ItemMetrics.PagerIndicator(this.modifier, this.pagerState, this.pageCount, this.selectedIndex, this.indicatorShape, this.indicatorWidth, this.fixedWidth, this.maxIndicators, this.spacing, this.activeColor, this.inactiveColor, this.trackColor, (Composer)o, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

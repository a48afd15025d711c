/*
 * Holds every argument of one PagerIndicator call so the composition can run that call again.
 * invoke takes the Composer first and a boxed int second, rebuilds the change flags, and calls
 * PagerIndicatorCalls.PagerIndicator with the stored values, placing defaults before the Composer.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

/* Re-invokes the pager indicator composable with the captured arguments. */
public final class PagerIndicatorRestart implements Function2 {
    public final Modifier modifier;
    public final LazyListState pagerState;
    public final int pageCount;
    public final int selectedIndex;
    public final Shape indicatorShape;
    public final float indicatorWidth;
    public final boolean fixedWidth;
    public final Integer maxIndicators;
    public final float spacing;
    public final long activeColor;
    public final long inactiveColor;
    public final long trackColor;
    /**
     * Change and default bitmasks captured from the original call; changed feeds the flag rebuild
     * in invoke.
     */
    public final int changed;
    public final int defaults;
    
    public PagerIndicatorRestart(final Modifier modifier, final LazyListState pagerState, final int pageCount, final int selectedIndex, final Shape indicatorShape, final float indicatorWidth, final boolean fixedWidth, final Integer maxIndicators, final float spacing, final long activeColor, final long inactiveColor, final long trackColor, final int changed, final int defaults) {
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
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of changed is always set; only that force bit is forwarded, since PagerIndicatorCalls
        // lays its parameters out differently. defaults is passed unchanged.
        final int flags = ComposeUtils.updateChangedFlags(this.changed | 0x1);
        // Masking with 1 keeps just bit 0 of the rebuilt flags, and the final argument is always
        // 0.
        PagerIndicatorCalls.PagerIndicator(this.modifier, this.pagerState, this.pageCount, this.selectedIndex, this.indicatorShape, this.indicatorWidth, this.fixedWidth, this.maxIndicators, this.spacing, this.activeColor, this.inactiveColor, this.trackColor, this.defaults, (Composer)o, flags & 1, 0);
        return Unit.INSTANCE;
    }
}

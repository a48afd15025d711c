/*
 * Derives constraints whose height value is a size f, clamped between the incoming minimum height
 * and an upper bound.
 */
package app.ui.layout;

import app.range2.Ranges;

import units.ConstraintUtils;

import widgets.SizeConverter;

public final class AutoSizeCalculator {

    public static final long fitConstraints(long j, boolean z, int i, float f) {
        int iMaxWidth;
        int iMinHeight;
        // The bound is maxHeight(j) only when height is bounded and z is true or i is 2, 4 or 5;
        // otherwise it is Integer.MAX_VALUE.
        if (!z && i != 2 && i != 4 && i != 5 || !ConstraintUtils.isHeightBounded(j)) {
            iMaxWidth = Integer.MAX_VALUE;
        } else {
            iMaxWidth = ConstraintUtils.maxHeight(j);
        }
        // If the minimum equals the bound, clamping is skipped; otherwise a converted size of 120
        // with limits 0 and 100 becomes 100.
        if (ConstraintUtils.minHeight(j) != iMaxWidth) {
            iMinHeight = Ranges.coerceIn(SizeConverter.toPx(f), ConstraintUtils.minHeight(j), iMaxWidth);
        } else {
            iMinHeight = iMaxWidth;
        }
        return ConstraintUtils.Factory.create(0, iMinHeight, 0, ConstraintUtils.maxWidth(j));
    }
}

/*
 * Turns a minimum line count into height constraints for text of one style, direction, density and
 * font loader. The first constrain call lays out one and two lines of sample text, then keeps the
 * first height and the extra height per line, so later calls only do arithmetic. Factory.obtain
 * reuses the instance passed in, or the static last one, when all four inputs match; otherwise it
 * builds a new one and stores it in last.
 */
package app.ui.layout;

import font.FontFamilyResolver;

import text.TextLayouts;
import text.TextStyle;
import text.TextStyleKt;

import units.ConstraintCoercer;
import units.ConstraintUtils;
import units.Density;
import units.DensityImpl;
import units.LayoutDirection;

public final class TextAutoSizeCache {

    /**
     * The most recently created instance, shared by every caller of obtain and replaced on each
     * miss.
     */
    public static TextAutoSizeCache last;

    public final LayoutDirection layoutDirection;

    public final TextStyle textStyle;

    public final DensityImpl density;

    public final FontFamilyResolver.Loader loader;

    public final TextStyle resolvedStyle;

    /**
     * Height added by each line after the first; NaN until the first measurement.
     */
    public float lineHeight;

    /**
     * Height of one laid-out line; NaN until the first measurement.
     */
    public float singleLineHeight;

    public TextAutoSizeCache(LayoutDirection layoutDirection, TextStyle textStyle, DensityImpl density, FontFamilyResolver.Loader loader) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.density = density;
        this.loader = loader;
        this.resolvedStyle = TextStyleKt.resolveDefaults(textStyle, layoutDirection);
        this.lineHeight = Float.NaN;
        this.singleLineHeight = Float.NaN;
    }

    public final long constrain(int i, long j) {
        float f = this.singleLineHeight;
        float height = this.lineHeight;
        boolean zIsNaN = Float.isNaN(f);
        int minLinesHeight = 0;
        // If either value is NaN, both are measured again, so the two stay consistent.
        if (zIsNaN || Float.isNaN(height)) {
            // Measure one and two sample lines once to derive the height of a single line.
            String str = TextMeasureSamples.SINGLE_LINE;
            long jCreateBounded = ConstraintCoercer.createBounded$default(0, 0, 15);
            TextStyle textStyle = this.resolvedStyle;
            DensityImpl density = this.density;
            f = TextLayouts.createParagraph(str, textStyle, jCreateBounded, density, this.loader, 1, 96).getHeight();
            String twoLines = TextMeasureSamples.TWO_LINES;
            long jCreateBounded2 = ConstraintCoercer.createBounded$default(0, 0, 15);
            // The two-line height minus the one-line height gives the step per line; for example,
            // 38 and 20 give 18.
            height = TextLayouts.createParagraph(twoLines, this.resolvedStyle, jCreateBounded2, density, this.loader, 2, 96).getHeight() - f;
            this.singleLineHeight = f;
            this.lineHeight = height;
        }
        // For i lines the height is single + (i - 1) * step, rounded, raised to 0 if negative and
        // capped at maxWidth(j); for example, 20 and 18 with i = 3 give 56, or 50 if the cap is
        // 50.
        if (i != 1) {
            int iRoundToInt = Math.round(height * (i - 1) + f);
            if (iRoundToInt >= 0) {
                minLinesHeight = iRoundToInt;
            }
            int limit = ConstraintUtils.maxWidth(j);
            if (minLinesHeight > limit) {
                minLinesHeight = limit;
            }
        } else {
            // A single line uses the fixed dimension of j instead of the measured height.
            minLinesHeight = ConstraintUtils.getFixedDimension(j);
        }
        int limit = ConstraintUtils.maxWidth(j);
        return ConstraintCoercer.createConstraints(ConstraintUtils.minHeight(j), ConstraintUtils.maxHeight(j), minLinesHeight, limit);
    }

    public static final class Factory {

        public static TextAutoSizeCache obtain(TextAutoSizeCache textAutoSizeCache, LayoutDirection layoutDirection, TextStyle textStyle, Density density, FontFamilyResolver.Loader loader) {
            // The style is compared after resolveDefaults, because the style that obtain stores in
            // textStyle is already resolved; the loader has to be the same object.
            if (textAutoSizeCache != null && layoutDirection == textAutoSizeCache.layoutDirection && TextStyleKt.resolveDefaults(textStyle, layoutDirection).equals(textAutoSizeCache.textStyle) && density.getDensity() == textAutoSizeCache.density.density && loader == textAutoSizeCache.loader) {
                return textAutoSizeCache;
            }
            TextAutoSizeCache textAutoSizeCache2 = TextAutoSizeCache.last;
            if (textAutoSizeCache2 != null && layoutDirection == textAutoSizeCache2.layoutDirection && TextStyleKt.resolveDefaults(textStyle, layoutDirection).equals(textAutoSizeCache2.textStyle) && density.getDensity() == textAutoSizeCache2.density.density && loader == textAutoSizeCache2.loader) {
                return textAutoSizeCache2;
            }
            TextStyle result = TextStyleKt.resolveDefaults(textStyle, layoutDirection);
            float density2 = density.getDensity();
            float fontScale = density.getFontScale();
            DensityImpl result2 = new DensityImpl(density2, fontScale);
            TextAutoSizeCache textAutoSizeCache3 = new TextAutoSizeCache(layoutDirection, result, result2, loader);
            // A miss replaces last, so only the most recent configuration can be found there.
            TextAutoSizeCache.last = textAutoSizeCache3;
            return textAutoSizeCache3;
        }
    }
}

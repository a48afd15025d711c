/*
 * Provides shared pager placeholders and helpers: a zero-size layout result, a unit density, a
 * snap-offset calculation, and the function that creates or restores a RememberedPagerState. The
 * static block builds the placeholders once, when the class loads. rememberPagerState decides from
 * the changed bits whether to rebuild its factory. It then hands that factory and
 * RememberedPagerState.Saver to Saveables.rememberSaveable and refreshes the page-count lambda on
 * the result.
 */
package app.actions3;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import collections.EmptyMap;
import concurrency.ScopeFactory;
import gestures.Orientation;
import layout.AlignmentKey;
import layout.LayoutResult;
import ranges.RangeUtils;
import saveable.Saveables;
import saveable.StateSaver;
import scopes.Scope;
import snapping.PageAnchor;
import units.ScreenDensity;

public final class PagerDefaults {
    public static final float DefaultSpacing;
    public static final PagerLayoutResult EmptyLayoutInfo;
    public static final ScreenDensity DefaultDensity;

    static {
        // PagerTask converts this spacing value with density.toPx, where it caps the page-offset
        // threshold.
        DefaultSpacing = 56;
        Orientation orientation = Orientation.Vertical;
        // Placeholder measure result: zero width and height, no alignment lines, and placing
        // children does nothing.
        LayoutResult measureResult = new LayoutResult() {
            @Override
            public final int getHeight() {
                return 0;
            }

            @Override
            public final int getWidth() {
                return 0;
            }

            @Override
            public final Map<AlignmentKey, Integer> getAlignmentLines() {
                return EmptyMap.INSTANCE;
            }

            @Override
            public final void placeChildren() {}
        };
        Scope scope = ScopeFactory.create(kotlin.coroutines.e_2.a);
        // All six integer values are 0 and the anchor is PageAnchor.Start, so code that reads this
        // result before a real measure sees an empty pager.
        EmptyLayoutInfo = new PagerLayoutResult(0, 0, 0, 0, 0, 0, PageAnchor.Start.INSTANCE, measureResult, scope);
        // Density and font scale are both 1, so converting with this density leaves values
        // unchanged.
        DefaultDensity = new ScreenDensity() {
            @Override
            public final float getDensity() {
                return 1.0F;
            }

            @Override
            public final float getFontScale() {
                return 1.0F;
            }
        };
    }

    public static final long computeSnapOffset(PagerMeasureParams pagerMeasureResult, int indexToSnap) {
        int spacing = pagerMeasureResult.getPageSpacing();
        // Widening indexToSnap to long before the multiply keeps large indexes from overflowing
        // int. Example: index 5, page size 100, spacing 10 and no padding give 5*110 - 10 = 540.
        long offset = (long) indexToSnap * (pagerMeasureResult.getPageSize() + spacing) + pagerMeasureResult.getBeforeContentPadding()
                + pagerMeasureResult.getAfterContentPadding() - pagerMeasureResult.getPageSpacing();
        // The viewport size packs width in the high and height in the low 32 bits
        int mainAxisSize = (int) (pagerMeasureResult.getOrientation() == Orientation.Horizontal
                ? pagerMeasureResult.getViewportSize() >> 32 : pagerMeasureResult.getViewportSize() & 0xffffffffL);
        // The snap position's result is clamped to the viewport, and its distance from the
        // viewport end is subtracted. Continuing the example with a vertical viewport height of
        // 300 and a position of 0: 540 - (300 - 0) = 240. Index 2 would give 210 - 300 = -90,
        // which the check below clamps to 0.
        long snapOffset = offset - (mainAxisSize - RangeUtils.coerceIn(pagerMeasureResult.getSnapPosition().position(mainAxisSize,
                pagerMeasureResult.getPageSize(), pagerMeasureResult.getBeforeContentPadding(), pagerMeasureResult.getAfterContentPadding()), 0, mainAxisSize));
        if (snapOffset < 0L) {
            return 0L;
        }
        return snapOffset;
    }

    public static final RememberedPagerState rememberPagerState(int initialPage, Function0 pageCount, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int changedFlag = 1;
        // Bit 1 of defaults means the caller left initialPage at its default, which is 0.
        if ((defaults & 1) != 0) {
            initialPage = 0;
        }
        Object[] inputs = new Object[0];
        StateSaver saver = RememberedPagerState.Saver;
        // Each parameter owns a group of changed bits: 0xe for initialPage, 0x30 for the 0.0F
        // offset and 0x380 for pageCount. Masked bits equal to 4, 32 or 256 force invalidation on
        // their own. Otherwise the composer method is consulted only when the group XOR 6, 0x30 or
        // 0x180 exceeds 4, 32 or 256.
        int invalid = ((changed & 0xe ^ 6) > 4 && composer.d(initialPage) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.c(0.0F) || (changed & 0x30) == 32 ? 1 : 0)
                | (((changed & 0x380 ^ 0x180) <= 256 || !composer.L(pageCount)) && (changed & 0x180) != 256 ? 0 : changedFlag);
        Object factory = composer.x();
        // The factory is also built on first composition, when composer.x() returns Composer.Companion.getEmpty().
        if (invalid != 0 || factory == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            int page = initialPage;
            // The lambda captures this call's initialPage and pageCount and starts the offset
            // fraction at 0.0F.
            factory = (Function0<RememberedPagerState>) () -> new RememberedPagerState(page, 0.0F, pageCount);
            composer.q(factory);
        }
        RememberedPagerState state = (RememberedPagerState) Saveables.rememberSaveable(inputs, saver, (Function0) factory, composer, 0);
        ((MutableState) state.pageCountProvider).setValue(pageCount);
        return state;
    }
}

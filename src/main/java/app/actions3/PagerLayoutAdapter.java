/*
 * Adapter that exposes a PagerState through the numbered query methods of the lazy layout
 * interface, while delegating scrollBy to the wrapped ScrollHandler. The methods report the page
 * count, the last visible page index and the first visible page and offset. They also snap to a
 * page by pixel offset and compute a bounded scroll distance to a page.
 */
package app.actions3;

import collections.ListExtensions;
import gestures.ScrollHandler;
import app.ui.screens.UiHelper;
import numbers.Rounding;
import ranges.RangeUtils;

public final class PagerLayoutAdapter implements androidx.compose.foundation.lazy.layout.Y_2, ScrollHandler {
    public final PagerState pagerState;
    public final ScrollHandler scrollHandler;

    public PagerLayoutAdapter(ScrollHandler scrollHandler, PagerState pagerState) {
        this.pagerState = pagerState;
        this.scrollHandler = scrollHandler;
    }

    @Override
    public final int a() {
        return this.pagerState.getPageCount();
    }

    @Override
    public final int b() {
        return ListExtensions.last(this.pagerState.getLayoutInfo().getVisiblePages()).getIndex();
    }

    @Override
    public final void c(int index, int offset) {
        PagerState pagerState = this.pagerState;
        // The pixel offset becomes a fraction of one page plus spacing. For example, 55 px with a
        // 110 px page-with-spacing gives 0.5.
        pagerState.snapToPage((float) offset / pagerState.getPageSizeWithSpacing(), index, true);
    }

    @Override
    public final int d(int index) {
        PagerState pagerState = this.pagerState;
        int pagesAway = index - pagerState.getCurrentPage();
        // Example: page-with-spacing 110, current page 2, fraction 0.5, target index 4. That gives
        // 110*2 - 0.5*110 = 165.
        int distance = Rounding.roundToInt(pagerState.getPageSizeWithSpacing() * pagesAway
                - pagerState.getCurrentPageOffsetFraction() * pagerState.getPageSizeWithSpacing() + 0);
        // The estimate plus the distance is clamped to minScrollOffset..maxScrollOffset, and the
        // estimate is then subtracted again. The result is the distance actually reachable from
        // the current estimated position.
        return (int) (RangeUtils.coerceRange(UiHelper.estimateSize(pagerState) + distance, pagerState.minScrollOffset, pagerState.maxScrollOffset)
                - UiHelper.estimateSize(pagerState));
    }

    @Override
    public final float scrollBy(float delta) {
        return this.scrollHandler.scrollBy(delta);
    }

    @Override
    public final int f() {
        return this.pagerState.firstVisiblePageOffset;
    }

    @Override
    public final int g() {
        return this.pagerState.firstVisiblePage;
    }
}

package app.actions3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

public final class PagerStateHolder {
    public boolean hasPendingScroll;
    public Object animationJob;
    public final PagerState pagerState;
    public final MutableIntState currentPage;
    public final MutableFloatState currentPageOffset;
    public final androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState prefetchState;

    public PagerStateHolder(int initialPage, float initialPageOffset, PagerState pagerState) {
        this.pagerState = pagerState;
        // Page and offset start from the constructor arguments; the prefetch state is seeded with
        // the same initial page.
        this.currentPage = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialPage);
        this.currentPageOffset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(initialPageOffset);
        this.prefetchState = new androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState(initialPage, 30, 100);
    }
}

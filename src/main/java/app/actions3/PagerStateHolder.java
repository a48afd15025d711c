/*
 * Keeps one pager's current page and page offset in Compose snapshot state, along with a prefetch
 * state built from the initial page. It also has two plain mutable fields, for a pending-scroll
 * flag and an animation job.
 */
package app.actions3;

import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.z0_2;

public final class PagerStateHolder {
    public boolean hasPendingScroll;
    public Object animationJob;
    public final PagerState pagerState;
    public final MutableIntState currentPage;
    public final MutableFloatState currentPageOffset;
    public final androidx.compose.foundation.lazy.layout.P_2 prefetchState;

    public PagerStateHolder(int initialPage, float initialPageOffset, PagerState pagerState) {
        this.pagerState = pagerState;
        this.currentPage = c1_2.a(initialPage);
        this.currentPageOffset = z0_2.a(initialPageOffset);
        this.prefetchState = new androidx.compose.foundation.lazy.layout.P_2(initialPage, 30, 100);
    }
}

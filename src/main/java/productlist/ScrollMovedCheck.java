/*
 * Function0 that decides, on each call, whether a lazy list is near its top or moving back towards
 * it. Two MutableIntState holders remember the previous call's first visible index and offset, so
 * the same holders must be reused across calls.
 */
package productlist;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class ScrollMovedCheck implements Function0 {
    public final LazyListState scrollState;
    public final int threshold;
    public final MutableIntState lastIndex;
    public final MutableIntState lastOffset;

    public ScrollMovedCheck(LazyListState itemCallbacks, int i, MutableIntState lastIndex, MutableIntState lastOffset) {
        this.scrollState = itemCallbacks;
        this.threshold = i;
        this.lastIndex = lastIndex;
        this.lastOffset = lastOffset;
    }

    // True near the top of the list or when scrolled back towards it; remembers the current position.
    @Override
    public final Object invoke() {
        LazyListState itemCallbacks = this.scrollState;
        int firstVisibleIndex = itemCallbacks.getFirstVisibleItemIndex();
        int i = this.threshold;
        MutableIntState previousIndex = this.lastIndex;
        MutableIntState previousOffset = this.lastOffset;
        // Take threshold 2 and a stored position of (10, 50). Moving to (10, 30) gives true, (11,
        // 0) gives false and (9, 80) gives true, and an unchanged position also gives true.
        boolean z = firstVisibleIndex <= i || (previousIndex.getIntValue() != itemCallbacks.getFirstVisibleItemIndex() ? previousIndex.getIntValue() > itemCallbacks.getFirstVisibleItemIndex() : previousOffset.getIntValue() >= itemCallbacks.getFirstVisibleItemScrollOffset());
        // Stored only after the result is computed, so the next call compares against this one.
        previousIndex.setIntValue(itemCallbacks.getFirstVisibleItemIndex());
        previousOffset.setIntValue(itemCallbacks.getFirstVisibleItemScrollOffset());
        return Boolean.valueOf(z);
    }
}

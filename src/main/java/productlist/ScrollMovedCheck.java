package productlist;

import E.ItemCallbacks;

import androidx.compose.runtime.l0_2;

import kotlin.jvm.functions.Function0;

public final class ScrollMovedCheck implements Function0 {
    public final ItemCallbacks scrollState;
    public final int threshold;
    public final l0_2 lastIndex;
    public final l0_2 lastOffset;

    public ScrollMovedCheck(ItemCallbacks itemCallbacks, int i, l0_2 lastIndex, l0_2 lastOffset) {
        this.scrollState = itemCallbacks;
        this.threshold = i;
        this.lastIndex = lastIndex;
        this.lastOffset = lastOffset;
    }

    // True near the top of the list or when scrolled back towards it; remembers the current position.
    @Override
    public final Object invoke() {
        ItemCallbacks itemCallbacks = this.scrollState;
        int firstVisibleIndex = itemCallbacks.getFirstVisibleIndex();
        int i = this.threshold;
        l0_2 previousIndex = this.lastIndex;
        l0_2 previousOffset = this.lastOffset;
        // On the same index the offsets are compared, so an unchanged offset counts as scrolling
        // up. Example: threshold 2, with index 7 before and 5 now, gives true.
        boolean z = firstVisibleIndex <= i || (previousIndex.p() != itemCallbacks.getFirstVisibleIndex() ? previousIndex.p() > itemCallbacks.getFirstVisibleIndex() : previousOffset.p() >= itemCallbacks.getFirstVisibleOffset());
        // Stored only after comparing, so the next call measures against this position.
        previousIndex.e(itemCallbacks.getFirstVisibleIndex());
        previousOffset.e(itemCallbacks.getFirstVisibleOffset());
        return Boolean.valueOf(z);
    }
}

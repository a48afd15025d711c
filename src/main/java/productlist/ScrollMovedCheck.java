package productlist;

import E.ItemCallbacks;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class ScrollMovedCheck implements Function0 {
    public final ItemCallbacks scrollState;
    public final int threshold;
    public final MutableIntState lastIndex;
    public final MutableIntState lastOffset;

    public ScrollMovedCheck(ItemCallbacks itemCallbacks, int i, MutableIntState lastIndex, MutableIntState lastOffset) {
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
        MutableIntState previousIndex = this.lastIndex;
        MutableIntState previousOffset = this.lastOffset;
        // On the same index the offsets are compared, so an unchanged offset counts as scrolling
        // up. Example: threshold 2, with index 7 before and 5 now, gives true.
        boolean z = firstVisibleIndex <= i || (previousIndex.getIntValue() != itemCallbacks.getFirstVisibleIndex() ? previousIndex.getIntValue() > itemCallbacks.getFirstVisibleIndex() : previousOffset.getIntValue() >= itemCallbacks.getFirstVisibleOffset());
        // Stored only after comparing, so the next call measures against this position.
        previousIndex.setIntValue(itemCallbacks.getFirstVisibleIndex());
        previousOffset.setIntValue(itemCallbacks.getFirstVisibleOffset());
        return Boolean.valueOf(z);
    }
}

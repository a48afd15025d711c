/*
 * Measures single grid items for a lazy grid and wraps each result in a LazyGridItemInfoImpl. The
 * constructor takes the item provider, the measure scope, item spacing, the drag state and the
 * padding and offset values. The layout calls measureItem with an index, lane, span and
 * constraints. That call reaches createMeasuredItem, which measures the item's placeables through
 * the inherited measure. It then combines them with the item's key, content type, cross-axis size,
 * layout direction, padding, offset and the drag state's item animator.
 */
package app.lazygrid;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.M_2;
import androidx.compose.foundation.lazy.layout.N;

import androidx.compose.ui.internal.InlineClassHelperKt;
import app.measure.ItemMeasurer;
import app.unit.Constraints;
import app.unit.LayoutDirection;

import java.util.List;

public final class LazyGridMeasureProvider extends ItemMeasurer {
    public final M_2 measureScope;
    public final DragState state;
    public final int startPadding;
    public final int endPadding;
    public final long offset;
    public final LazyGridItemsProvider itemProvider;
    /**
     * Always the same object as measureScope, passed to the inherited measure call.
     */
    public final M_2 layoutScope;
    public final int spacing;

    public LazyGridMeasureProvider(LazyGridItemsProvider itemProvider, M_2 measureScope, int spacing, DragState state, int startPadding,
            int endPadding, long offset) {
        this.measureScope = measureScope;
        this.state = state;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.offset = offset;
        super(3);
        this.itemProvider = itemProvider;
        this.layoutScope = measureScope;
        this.spacing = spacing;
    }

    public final LazyGridItemInfoImpl createMeasuredItem(int index, int lane, int span, int itemSpacing, long constraints) {
        LazyLayoutItemProvider provider = this.itemProvider;
        Object key = provider.g(index);
        Object contentType = provider.e(index);
        // Measurement happens before the size check, so constraints that fail the check below have
        // already been used to measure content.
        List placeables = measure(this.layoutScope, index, constraints);
        int crossAxisSize;
        // The cross-axis size is taken from a fixed width when there is one. Otherwise the height
        // has to be fixed, and if it is not, measuring stops with an error.
        if (Constraints.hasFixedWidth(constraints)) {
            crossAxisSize = Constraints.getMinWidth(constraints);
        } else {
            if (!Constraints.hasFixedHeight(constraints)) {
                InlineClassHelperKt.throwIllegalArgumentException("does not have fixed height");
            }
            crossAxisSize = Constraints.getMinHeight(constraints);
        }
        LayoutDirection layoutDirection = this.measureScope.b.getLayoutDirection();
        // Every item built by this provider shares the drag state's single item animator.
        LazyLayoutItemAnimator<LazyGridItemInfoImpl> itemAnimator = this.state.itemAnimator;
        int endPadding = this.endPadding;
        long offset = this.offset;
        int startPadding = this.startPadding;
        return new LazyGridItemInfoImpl(index, key, crossAxisSize, itemSpacing, layoutDirection, startPadding, endPadding, placeables,
                offset, contentType, itemAnimator, constraints, lane, span);
    }

    @Override
    public final N measureItem(int index, int lane, int span, long constraints) {
        // The spacing used is always the one given to the constructor. Calling createMeasuredItem
        // directly is the only way to measure with a different spacing.
        return this.createMeasuredItem(index, lane, span, this.spacing, constraints);
    }
}

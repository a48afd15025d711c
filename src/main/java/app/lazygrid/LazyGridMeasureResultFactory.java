/*
 * Builds grid lines during measurement. The base class receives the slots, item count, line
 * spacing, measure provider and item scope, and createLine wraps each line's items and spans with
 * the same SpanResult stored here.
 */
package app.lazygrid;

import java.util.List;

public final class LazyGridMeasureResultFactory extends AnalyticsHolder {
    public final SpanResult slots;

    public LazyGridMeasureResultFactory(SpanResult slots, int itemsCount, int lineSpacing, LazyGridMeasureProvider measureProvider,
            LazyGridItemScope itemScope) {
        this.slots = slots;
        super(slots, itemsCount, lineSpacing, measureProvider, itemScope);
    }

    @Override
    public final LazyGridMeasureResult createLine(int index, LazyGridItemInfoImpl[] items, List<ItemSpan> spans, int mainAxisSpacing) {
        return new LazyGridMeasureResult(index, items, this.slots, spans, mainAxisSpacing);
    }
}

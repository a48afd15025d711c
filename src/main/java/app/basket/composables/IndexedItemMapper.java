/*
 * Adapts a two-argument callback to an index-only function: invoke looks up items at the given
 * position and returns whatever callback gives for the boxed index and that item.
 */
package app.basket.composables;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {

    public final Function2 callback;
    public final List items;

    public IndexedItemMapper(Function2 callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        Integer boxedIndex = index;
        Object item = this.items.get(index);
        return this.callback.invoke(boxedIndex, item);
    }
}

package app.basket.composables;

import app.product.ui.ActionLambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps an index to callback(index, items[index]); an index outside items throws
 * IndexOutOfBoundsException.
 */
public final class IndexedItemMapper implements Function1 {

    public final ActionLambda callback;
    public final List items;

    public IndexedItemMapper(ActionLambda callback, List items) {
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

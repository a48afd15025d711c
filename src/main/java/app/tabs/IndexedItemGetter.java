/*
 * Reads the list element at the given index and always returns null, so an index outside the list
 * surfaces only through List.get.
 */
package app.tabs;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemGetter implements Function1 {
    public final List items;

    public IndexedItemGetter(final List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(final Object indexArg) {
        int index = ((Number) indexArg).intValue();
        this.items.get(index);
        return null;
    }
}

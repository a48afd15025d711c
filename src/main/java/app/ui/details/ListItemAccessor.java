/*
 * Looks up an item by index in a captured list and returns null, discarding the item. Both kinds
 * behave the same.
 */
package app.ui.details;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    public final int kind;
    public final List items;

    public ListItemAccessor(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    // The argument must be a Number. An index outside the list throws
                    // IndexOutOfBoundsException from List.get.
                    int intValue = ((Number) o).intValue();
                    this.items.get(intValue);
                    return null;
                }
            default:
                {
                    this.items.get(((Number) o).intValue());
                    return null;
                }
        }
    }
}

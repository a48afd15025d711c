package app.loyalty;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    public final List items;

    public ListItemAccessor(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; an index outside the list throws.
        int index = ((Number) obj).intValue();
        // Only reads the item; the result is always null.
        this.items.get(index);
        return null;
    }
}

/*
 * A one-argument function that reads the list element at the index given as a Number and returns
 * null. Both kind branches do the same lookup. An out-of-range index surfaces as the list's own
 * exception.
 */
package app.elvovia;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    public final List items;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default: {
                this.items.get(((Number)obj).intValue());
                break;
            }
            case 0: {
                this.items.get(((Number)obj).intValue());
            }
        }
        return null;
    }

    public ListItemAccessor(int n, List list) {
        this.kind = n;
        this.items = list;
    }
}

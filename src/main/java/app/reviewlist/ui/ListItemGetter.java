/*
 * Looks up the list element at the numeric index it is given and returns null. Both kind branches
 * do the same lookup, so an out-of-range index throws either way.
 */
package app.reviewlist.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int kind;
    public final List items;

    public ListItemGetter(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}

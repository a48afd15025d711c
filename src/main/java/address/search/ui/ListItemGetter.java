/*
 * Treats its one argument as an index into the held list, calls get there, and returns null.
 */
package address.search.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int kind;
    public final List items;

    public /* synthetic */ ListItemGetter(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Both kinds act alike; a non-Number argument or an index outside the list makes the call
        // throw.
        switch (this.kind) {

            case 0:
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                break;
            default:
                this.items.get(((Number) obj).intValue());
                break;

        }
        return null;
    }
}

/*
 * Reports the item at a fixed index, paired with that index, to a result callback whenever it
 * receives true.
 */
package app.compose;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedItemCallback implements Function1 {
    public final Function1 $onResult;
    public final int $targetIndex;
    public final List $visibleItems;

    public IndexedItemCallback(int i, List items, Function1 result) {
        this.$onResult = result;
        this.$targetIndex = i;
        this.$visibleItems = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // False is ignored and the argument must be a Boolean; the index must lie inside the list,
        // since get throws otherwise.
        if (((Boolean) obj).booleanValue()) {
            this.$onResult.invoke(new Pair(Integer.valueOf(this.$targetIndex), this.$visibleItems.get(this.$targetIndex)));
        }
        return Unit.INSTANCE;
    }
}

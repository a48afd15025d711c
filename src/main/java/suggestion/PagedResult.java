/*
 * Pairs a list of Order items with an integer cursor; EMPTY is one shared instance holding an
 * empty list and cursor 0.
 */
package suggestion;

import kotlin.collections.EmptyList;

import java.util.List;

public final class PagedResult {
    /**
     * Typed Object even though the constructor only takes a List<Order>, so readers must cast it
     * back.
     */
    public final Object items;
    public final Cursor cursor;

    public PagedResult(List<Order> list, Cursor cursor) {
        this.items = list;
        this.cursor = cursor;
    }

    public static final class Cursor {
        public final int value;

        public Cursor(int i) {
            this.value = i;
        }
    }
    public static final PagedResult EMPTY = new PagedResult(EmptyList.INSTANCE, new Cursor(0));
}

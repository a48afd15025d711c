/*
 * Pairs an int id with a list of items, stored typed as Object.
 */
package app.group;

import java.util.List;

public final class ItemGroup {

    public final int id;
    public final Object items;

    public ItemGroup(int id, List items) {
        this.items = items;
        this.id = id;
    }

}

package sort;

import java.util.LinkedHashMap;

public final class SortCache {
    /**
     * Keeps insertion order, so iterating follows the order entries were added.
     */
    public final LinkedHashMap sorts = new LinkedHashMap();
}

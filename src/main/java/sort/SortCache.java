/*
 * Maps String keys to lists of SortDomain and iterates them in insertion order.
 */
package sort;

import java.util.LinkedHashMap;
import java.util.List;
import sort2.SortDomain;

public final class SortCache {
    public final LinkedHashMap<String, List<SortDomain>> sorts = new LinkedHashMap<>();
}

/*
 * Two public maps from an integer key to a category list: index is null until assigned, while
 * entries starts empty and keeps insertion order.
 */
package catalog.domain;

import category.Category;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductMaps {
    public Map<Integer, List<Category>> index;
    public final LinkedHashMap<Integer, List<Category>> entries = new LinkedHashMap<>();
}

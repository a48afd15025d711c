/*
 * Wraps a captured list as a one-argument function that reads the element at the given numeric
 * index and returns null.
 */
package app.products.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemAccessor implements Function1
{
    public final List items;

    public ItemAccessor(ArrayList arrayList)
    {
        items = arrayList;
    }

    @Override
    public final Object invoke(Object obj)
    {
        items.get(((Number) obj).intValue());
        return null;
    }
}

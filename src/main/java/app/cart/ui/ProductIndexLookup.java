/*
 * Reads the list element at the given index and returns null, so an index outside the list still
 * throws IndexOutOfBoundsException.
 */
package app.cart.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductIndexLookup implements Function1 {

    public final List items;

    public ProductIndexLookup(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        this.items.get(((Number) obj).intValue());
        return null;
    }
}

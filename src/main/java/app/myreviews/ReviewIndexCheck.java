/*
 * Checks that an index is valid for a captured list. Both variants call items.get with the Number
 * argument and discard the element, so an index below zero or at least the list size throws
 * IndexOutOfBoundsException, and a valid index returns null.
 */
package app.myreviews;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReviewIndexCheck implements Function1 {
    public final int variant;
    public final List items;

    public ReviewIndexCheck(int i, List items) {
        this.variant = i;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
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

package org.koin.generated.DefaultKy;

import java.util.Comparator;

/**
 * The rank of the second argument is passed to B2.h.f first, which reverses the order that B2.h.f
 * alone would give.
 */
public final class PublicDescComparator implements Comparator {
    @Override
    public final int compare(Object second, Object first) {
        SortableItem t1 = (SortableItem) first;
        SortableItem t2 = (SortableItem) second;
        return B2.h.f(t1.rank, t2.rank);
    }
}

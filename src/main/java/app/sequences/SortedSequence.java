/*
 * A sequence whose iterator copies the source into a mutable list, sorts that list with the stored
 * comparator, and iterates it.
 */
package app.sequences;

import collections.CollectionsUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.koin.generated.DefaultKy.IIl1IIIII1IIII;

public final class SortedSequence implements Sequence<Object> {
    public final ListContentHost source;
    public final IIl1IIIII1IIII comparator;

    @Override
    public Iterator iterator() {
        // The whole source is read and sorted again on every iterator call, not once per sequence.
        ArrayList list = SequenceUtils.toMutableList(this.source);
        CollectionsUtil.sortWith(list, this.comparator);
        return list.iterator();
    }

    public SortedSequence(ListContentHost source, IIl1IIIII1IIII comparator) {
        this.source = source;
        this.comparator = comparator;
    }
}

/*
 * A sequence of one value; each iterator call builds a new SingleValueIterator, so the sequence
 * can be read repeatedly.
 */
package app.sequences;

import java.util.Iterator;

public final class SingleValueSequence implements Sequence<Object> {
    public final Object value;

    @Override
    public Iterator iterator() {
        return new SingleValueIterator(value);
    }

    public SingleValueSequence(Object value) {
        this.value = value;
    }
}

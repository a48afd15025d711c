/*
 * A shared, stateless sequence with no elements: iteration uses Kotlin's EmptyIterator, and take
 * or drop with any count return the same singleton.
 */
package app.sequences;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, LimitedSequence {
    public static final EmptySequence INSTANCE;

    @Override
    public Sequence drop(int n) {
        return EmptySequence.INSTANCE;
    }

    @Override
    public Sequence take(int n) {
        return EmptySequence.INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    static {
        INSTANCE = new EmptySequence();
    }
}

/*
 * Lazily yields a window of another sequence. Each iterator skips the first startIndex elements on
 * its first hasNext or next call. It then returns elements until endIndex is reached or the source
 * runs out.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The elements of sequence from startIndex (inclusive) to endIndex (exclusive); made by TakeSequence.drop.
 */
public final class SubSequence<T> implements Sequence<T> {
    public final Sequence<T> sequence;
    public final int startIndex;
    public final int endIndex;

    public SubSequence(Sequence<T> sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Iterator<T> iterator() {
        final Iterator<T> iterator = this.sequence.iterator();
        return new Iterator<T>() {
            // Counts every source element consumed, skipped ones included, so it compares directly
            // with both bounds.
            public int position = 0;

            private void drop() {
                while (this.position < SubSequence.this.startIndex && iterator.hasNext()) {
                    iterator.next();
                    this.position++;
                }
            }

            @Override
            public boolean hasNext() {
                drop();
                return this.position < SubSequence.this.endIndex && iterator.hasNext();
            }

            @Override
            public T next() {
                drop();
                // For example, startIndex 2 and endIndex 4 over a, b, c, d, e skip a and b and
                // yield c and d.
                if (this.position >= SubSequence.this.endIndex) {
                    throw new NoSuchElementException();
                }
                this.position++;
                return iterator.next();
            }
        };
    }
}

/*
 * Lazy view that yields at most count elements of a source sequence. take and drop return narrower
 * views without touching the source, and each call to iterator starts a fresh source iterator with
 * its own countdown.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TakeSequence<T> implements Sequence<T>, LimitedSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public Sequence<T> take(int n) {
        // Taking at least count gives back this view; a smaller n wraps the same source, and a
        // negative n fails in the constructor.
        return (n >= this.count ? this : new TakeSequence(this.sequence, n));
    }

    public Sequence<T> drop(int n) {
        int c = this.count;
        // Dropping count or more leaves nothing, e.g. count 3 and n 5 gives the empty sequence.
        return (n >= c ? EmptySequence.INSTANCE : new SubSequence(this.sequence, n, c));
    }

    @Override
    public Iterator<T> iterator() {

        final class TakeIterator implements Iterator<T>, KMappedMarker {
            public int remaining;
            public final Iterator<T> iterator;

            @Override
            public boolean hasNext() {
                // Stops at count even when the source has more, or earlier when the source runs
                // out.
                return this.remaining > 0 && this.iterator.hasNext();
            }

            @Override
            public T next() {
                int cnt = this.remaining;
                if (cnt == 0) {
                    throw new NoSuchElementException();
                }
                this.remaining = cnt - 1;
                return this.iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            TakeIterator(TakeSequence<T> s) {
                this.remaining = s.count;
                this.iterator = s.sequence.iterator();
            }
        }
        return new TakeIterator(this);
    }

    public TakeSequence(Sequence<? extends T> source, int count) {
        this.sequence = (Sequence)source;
        this.count = count;
        // A negative count is rejected; zero is allowed and yields an empty iteration.
        if (count < 0) {
            StringBuilder s = new StringBuilder("count must be non-negative, but was ");
            s.append(this.count);
            s.append('.');
            String m = s.toString();
            throw new IllegalArgumentException(m.toString());
        }
    }
}

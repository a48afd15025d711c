/*
 * A read-only iterator over exactly one value, tracked by a flag that the first next call clears.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SingleValueIterator implements Iterator<Object>, KMappedMarker {
    public final Object value;
    public boolean hasValue;

    @Override
    public boolean hasNext() {
        return this.hasValue;
    }

    @Override
    public Object next() {
        // A second call to next throws, which matches hasNext having turned false.
        if (!this.hasValue) {
            throw new NoSuchElementException();
        }
        this.hasValue = false;
        return this.value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public SingleValueIterator(Object value) {
        this.value = value;
        // The value may be null and still counts as the one element.
        this.hasValue = true;
    }
}

/*
 * Walks a set stored as a map in which each element's entry names the following element, starting
 * from nextKey and following entry.next links. index counts the elements returned and ends
 * iteration once it reaches the map size, so the chain itself is never checked for an end marker.
 */
package app.persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class PersistentSetIterator<E> implements Iterator<E>, KMappedMarker {
    public Object nextKey;
    public int index;
    public final Map<E, MapEntry> entries;

    public PersistentSetIterator(Object nextKey, Map<E, MapEntry> entries) {
        this.nextKey = nextKey;
        this.entries = entries;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.entries.size();
    }

    @Override
    public final E next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            Object key = this.nextKey;
            ++this.index;
            // A key that is absent from the map means the link chain no longer matches the map,
            // and this is reported as ConcurrentModificationException; index has already advanced
            // by then.
            MapEntry entry = this.entries.get(key);
            if (entry == null) {
                throw new ConcurrentModificationException("Hash code of an element (" + key + ") has changed after it was added to the persistent set.");
            } else {
                this.nextKey = entry.next;
                return (E) key;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

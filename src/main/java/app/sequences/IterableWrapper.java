package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Exposes a Sequence as a Java Iterable for for-each loops, asking the sequence for a new iterator
 * on each call.
 */
public final class IterableWrapper implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }

    public IterableWrapper(Sequence source) {
        this.sequence = source;
    }
}

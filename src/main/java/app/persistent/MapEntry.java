/*
 * Holds the previous and next keys that link one element to its neighbours in a chain; the
 * no-argument constructor marks both links with EndOfChain.INSTANCE.
 */
package app.persistent;

import kotlinx.collections.immutable.internal.EndOfChain;

public final class MapEntry {
    public final Object previous;
    public final Object next;

    public MapEntry() {
        this(EndOfChain.INSTANCE, EndOfChain.INSTANCE);
    }

    public MapEntry(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}

/*
 * Yields an enum descriptor's element names in index order by counting down a remaining total
 * taken at construction; the iterator is read-only, so remove always throws.
 */
package app.model;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class StringIterator implements Iterator, KMappedMarker {
    public final EnumDescriptor descriptor;
    public int remaining;

    public StringIterator(EnumDescriptor enumDescriptor) {
        this.descriptor = enumDescriptor;
        this.remaining = enumDescriptor.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        return this.remaining > 0;
    }

    @Override
    public final Object next() {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
        int count = pluginGeneratedSerialDescriptor.getElementsCount();
        int current = this.remaining;
        this.remaining = current - 1;
        // The index is the element count minus the remaining value before the decrement: with 3
        // elements, successive calls return names 0, 1 and 2.
        return pluginGeneratedSerialDescriptor.getElementName(count - current);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/*
 * Exposes the element names of an enum serial descriptor as an Iterable of strings; every iterator
 * call starts a new StringIterator from the first name.
 */
package app.model;

import kotlinx.serialization.internal.EnumDescriptor;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class StringIterable implements Iterable<String>, KMappedMarker {
    public final EnumDescriptor descriptor;

    public StringIterable(EnumDescriptor enumDescriptor) {
        this.descriptor = enumDescriptor;
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this.descriptor);
    }
}
